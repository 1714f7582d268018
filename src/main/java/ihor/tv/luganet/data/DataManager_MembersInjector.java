/*
 * Implements Dagger's MembersInjector for DataManager. It keeps one Provider per injected field,
 * and when injectMembers runs it takes a value from each Provider and writes it into the matching
 * field. The static inject methods each set one field, and injectMembers calls them in this order:
 * preferences helper, service, context.
 */
package ihor.tv.luganet.data;

import android.content.Context;

import dagger.MembersInjector;

import ihor.tv.luganet.data.local.PreferencesHelper;
import ihor.tv.luganet.data.remote.apis.StalkerService;

import javax.inject.Provider;

public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<StalkerService> mStalkerServiceProvider;

  private final Provider<Context> mContextProvider;

  public DataManager_MembersInjector(
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<StalkerService> mStalkerServiceProvider,
      Provider<Context> mContextProvider) {
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mStalkerServiceProvider = mStalkerServiceProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DataManager> create(
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<StalkerService> mStalkerServiceProvider,
      Provider<Context> mContextProvider) {
    return new DataManager_MembersInjector(
        mPreferencesHelperProvider, mStalkerServiceProvider, mContextProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    // get() is called on each injection, so whether two DataManagers share an instance depends on
    // each Provider's scope.
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMStalkerService(instance, mStalkerServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMPreferencesHelper(
      DataManager instance, PreferencesHelper mPreferencesHelper) {
    // Writes the field directly, so DataManager's injected fields must not be private; a private
    // field would make this assignment fail to compile.
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMStalkerService(DataManager instance, StalkerService mStalkerService) {
    instance.mStalkerService = mStalkerService;
  }

  public static void injectMContext(DataManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
