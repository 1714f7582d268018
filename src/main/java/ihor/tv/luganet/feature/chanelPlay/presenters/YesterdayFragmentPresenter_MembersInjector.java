/*
 * Fills the three fields a YesterdayFragmentPresenter inherits from BasePresenter: the RxBus, the
 * DataManager and the Context. The constructor stores the providers. Each injectMembers call then
 * asks every provider for an instance and hands it to the matching BasePresenter_MembersInjector
 * setter, in the order bus, data manager, context.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class YesterdayFragmentPresenter_MembersInjector
    implements MembersInjector<YesterdayFragmentPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public YesterdayFragmentPresenter_MembersInjector(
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
  public static MembersInjector<YesterdayFragmentPresenter> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    return new YesterdayFragmentPresenter_MembersInjector(
        mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  /**
   * The providers are asked again on every call, so sharing instances across presenters depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(YesterdayFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
