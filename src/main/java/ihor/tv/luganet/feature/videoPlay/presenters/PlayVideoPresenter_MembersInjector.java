/*
 * Fills a PlayVideoPresenter's fields from three providers: the bus, the DataManager and the
 * Context. create is a static factory equivalent to the constructor, and injectMembers hands each
 * provided value to BasePresenter_MembersInjector to set on the instance.
 */
package ihor.tv.luganet.feature.videoPlay.presenters;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class PlayVideoPresenter_MembersInjector implements MembersInjector<PlayVideoPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public PlayVideoPresenter_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PlayVideoPresenter> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    return new PlayVideoPresenter_MembersInjector(
        mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  /**
   * Calls get() on each provider on every injection, in bus, data manager, context order; whether
   * presenters share the same instances depends on how the providers are bound.
   */
  @Override
  public void injectMembers(PlayVideoPresenter instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
