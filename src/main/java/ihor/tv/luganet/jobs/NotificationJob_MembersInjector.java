/*
 * Sets the two injected fields of a NotificationJob from their Providers. injectMembers fetches a
 * Context and then a DataManager on each call and assigns them through the static setters. The
 * providers are fixed at construction, and either field can also be set directly through its
 * static method.
 */
package ihor.tv.luganet.jobs;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.data.DataManager;

import javax.inject.Provider;

public final class NotificationJob_MembersInjector implements MembersInjector<NotificationJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public NotificationJob_MembersInjector(
      Provider<Context> mContextProvider, Provider<DataManager> mDataManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NotificationJob> create(
      Provider<Context> mContextProvider, Provider<DataManager> mDataManagerProvider) {
    return new NotificationJob_MembersInjector(mContextProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(NotificationJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * The setters write NotificationJob's package-private fields directly, which works only because
   * both classes share a package.
   */
  public static void injectMContext(NotificationJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDataManager(NotificationJob instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
