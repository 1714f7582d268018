/*
 * Fills the inherited dependency fields of a SplashPresenter from three providers. The providers
 * are captured once, by the constructor or by create, and each call to injectMembers pulls one
 * value from every provider and passes it to the BasePresenter field setters, in the order event
 * bus, data manager, context.
 */
package ihor.tv.luganet.feature.login.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public SplashPresenter_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    return new SplashPresenter_MembersInjector(
        mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  /**
   * Calls get() on each provider on every injection, so whether presenters share an instance
   * depends on how the providers are scoped, not on this class.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
