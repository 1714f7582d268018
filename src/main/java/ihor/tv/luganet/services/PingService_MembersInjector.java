/*
 * Writes one DataManager into PingService's package-private mDataManager field and asks the
 * provider again on every injectMembers call. The static injectMDataManager lets a caller set the
 * field without creating an injector.
 */
package ihor.tv.luganet.services;

import dagger.MembersInjector;

import ihor.tv.luganet.data.DataManager;

import javax.inject.Provider;

public final class PingService_MembersInjector implements MembersInjector<PingService> {
  private final Provider<DataManager> mDataManagerProvider;

  public PingService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PingService> create(Provider<DataManager> mDataManagerProvider) {
    return new PingService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(PingService instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(PingService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
