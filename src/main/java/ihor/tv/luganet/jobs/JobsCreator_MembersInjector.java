/*
 * Sets the mDataManager field of a JobsCreator from a DataManager Provider. The constructor and
 * create only store the provider; injectMembers asks it for a value on each call and hands that to
 * the static setter, which can also take a ready DataManager directly.
 */
package ihor.tv.luganet.jobs;

import dagger.MembersInjector;

import ihor.tv.luganet.data.DataManager;

import javax.inject.Provider;

public final class JobsCreator_MembersInjector implements MembersInjector<JobsCreator> {
  private final Provider<DataManager> mDataManagerProvider;

  public JobsCreator_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<JobsCreator> create(Provider<DataManager> mDataManagerProvider) {
    return new JobsCreator_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(JobsCreator instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(JobsCreator instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
