/*
 * Tells Dagger how to build preferences, the StalkerApi, the StalkerService and the DataManager.
 * Each method is @AppScope, so the component holding that scope builds each object once and reuses
 * it.
 */
package ihor.tv.luganet.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.data.local.PreferencesHelper;
import ihor.tv.luganet.data.remote.apis.StalkerApi;
import ihor.tv.luganet.data.remote.apis.StalkerService;
import ihor.tv.luganet.di.scopes.AppScope;

import retrofit2.Retrofit;

@Module(includes = {RetrofitModule.class})
public class DataModule {

    @Provides
    @AppScope
    PreferencesHelper providePreferencesHelper(Context context) {
        return new PreferencesHelper(context);
    }

    @Provides
    @AppScope
    StalkerApi provideStalkerApi(Retrofit retrofit) {
        // Retrofit returns a dynamic proxy that implements StalkerApi from the interface's
        // annotated methods.
        return retrofit.create(StalkerApi.class);
    }

    @Provides
    @AppScope
    StalkerService provideStalkerService(StalkerApi api) {
        return new StalkerService(api);
    }

    @Provides
    @AppScope
    DataManager provideDataManager() {
        return new DataManager();
    }
}
