/*
 * Fills the three fields a TomorrowFragmentPresenter inherits from BasePresenter: the RxBus, the
 * DataManager and the Context. The constructor stores the three providers. Each injectMembers call
 * then asks every provider for an instance and passes it to the matching
 * BasePresenter_MembersInjector setter, in the order bus, data manager, context.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class TomorrowFragmentPresenter_MembersInjector
    implements MembersInjector<TomorrowFragmentPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public TomorrowFragmentPresenter_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Only forwards to the constructor and does not check the providers for null.
   */
  public static MembersInjector<TomorrowFragmentPresenter> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    return new TomorrowFragmentPresenter_MembersInjector(
        mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  /**
   * get() is called again on every injection, so whether two presenters share an instance depends
   * on how each provider is scoped.
   */
  @Override
  public void injectMembers(TomorrowFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
