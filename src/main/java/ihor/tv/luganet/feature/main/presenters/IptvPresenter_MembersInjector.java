/*
 * Dagger members injector for IptvPresenter. It is built with create from three providers and, on
 * injectMembers, sets the RxBus, DataManager and Context fields declared in BasePresenter through
 * that class's own injector.
 */
package ihor.tv.luganet.feature.main.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class IptvPresenter_MembersInjector implements MembersInjector<IptvPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public IptvPresenter_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<IptvPresenter> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    return new IptvPresenter_MembersInjector(mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  /**
   * Calls get() on each provider at every injection, so whether instances are shared depends on
   * how each provider is scoped. The fields are set in the order RxBus, DataManager, Context.
   */
  @Override
  public void injectMembers(IptvPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
