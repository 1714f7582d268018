/*
 * Hands out the app-wide objects for Dagger and pulls in DataModule's bindings through includes,
 * so both modules feed one graph.
 */
package ihor.tv.luganet.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ihor.tv.luganet.base.Navigator;
import ihor.tv.luganet.di.scopes.AppScope;
import ihor.tv.luganet.utils.RxBus;

@Module(includes = {DataModule.class})
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @AppScope
    Context provideAppContext() {
        // The Context handed out is the Application given to the constructor, so holders get the
        // app-lifetime object rather than a screen's.
        return mApplication;
    }

    @Provides
    @AppScope
    Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides
    @AppScope
    RxBus provideRxBus() {
        return new RxBus();
    }
}
