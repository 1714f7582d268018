/*
 * Fills a presenter's injected RxBus, DataManager and Context fields. injectMembers asks each
 * stored provider once and assigns the result to the matching field, in that order. The view type
 * parameter is only passed through to the target type, so one injector class serves presenters of
 * any MvpView.
 */
package ihor.tv.luganet.base;

import android.content.Context;

import com.arellomobile.mvp.MvpView;

import dagger.MembersInjector;

import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends MvpView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  public BasePresenter_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static <V extends MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<RxBus> mRxBusProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    // The factory is generic so callers can choose V without a cast; the providers themselves do
    // not depend on V.
    return new BasePresenter_MembersInjector<V>(
        mRxBusProvider, mDataManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectMRxBus(instance, mRxBusProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Each static setter writes a single field, so one dependency can be set without calling the
   * other providers.
   */
  public static <V extends MvpView> void injectMRxBus(BasePresenter<V> instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }

  public static <V extends MvpView> void injectMDataManager(
      BasePresenter<V> instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static <V extends MvpView> void injectMContext(
      BasePresenter<V> instance, Context mContext) {
    instance.mContext = mContext;
  }
}
