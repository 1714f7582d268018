/*
 * Fills the three base-presenter fields of a PlayChanelPresenter from Dagger providers: the event
 * bus, the data manager and the context. create and the constructor only store the providers. Each
 * injectMembers call asks every provider for a value, so the component that supplies them decides
 * how those values are scoped.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class PlayChanelPresenter_MembersInjector implements MembersInjector<PlayChanelPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public PlayChanelPresenter_MembersInjector(Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PlayChanelPresenter> create(Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    return new PlayChanelPresenter_MembersInjector(mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(PlayChanelPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    // The presenter's request methods use mDataManager and mContext, so this injection must run
    // before any request is made.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
