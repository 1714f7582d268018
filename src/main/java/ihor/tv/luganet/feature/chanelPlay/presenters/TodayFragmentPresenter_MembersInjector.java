/*
 * Fills the three base-presenter fields of a TodayFragmentPresenter from Dagger providers: the
 * event bus, the data manager and the context. create and the constructor only store the
 * providers. Each injectMembers call asks every provider for a new value, so the supplying
 * component decides how those values are scoped.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class TodayFragmentPresenter_MembersInjector implements MembersInjector<TodayFragmentPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public TodayFragmentPresenter_MembersInjector(Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<TodayFragmentPresenter> create(Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    return new TodayFragmentPresenter_MembersInjector(mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(TodayFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    // getEpgToday and playEpg use mDataManager and mContext, so this injection must run before
    // either is called.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
