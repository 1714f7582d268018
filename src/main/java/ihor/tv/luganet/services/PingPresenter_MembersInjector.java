/*
 * Fills a PingPresenter's inherited fields: injectMembers takes one value from each of the three
 * providers and writes it through the static setters of BasePresenter_MembersInjector. Every call
 * asks each provider again, so the providers decide whether instances are shared.
 */
package ihor.tv.luganet.services;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class PingPresenter_MembersInjector implements MembersInjector<PingPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public PingPresenter_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor with the same three providers.
   */
  public static MembersInjector<PingPresenter> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    return new PingPresenter_MembersInjector(mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(PingPresenter instance) {
    // No null check is made on what a provider returns; each value is written as given.
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
