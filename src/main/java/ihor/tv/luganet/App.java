/*
 * Sets up process-wide state when the application starts: it builds the dependency component,
 * registers a job creator with the JobManager and installs MultiDex. It exposes these, plus a
 * restore flag, through static getters.
 */
package ihor.tv.luganet;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.evernote.android.job.JobManager;

import ihor.tv.luganet.di.components.AppComponent;
import ihor.tv.luganet.di.components.DaggerAppComponent;
import ihor.tv.luganet.di.modules.AppModule;
import ihor.tv.luganet.jobs.JobsCreator;

public class App extends MultiDexApplication {

    private static AppComponent sAppComponent;
    /**
     * Stays 0 until setIsRestoreApp sets it to 1; nothing here sets it back.
     */
    private static int isRestoreApp = 0;
    private static JobsCreator sJobsCreator;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static int isRestoreApp() {
        return isRestoreApp;
    }

    public static void setIsRestoreApp() {
        App.isRestoreApp = 1;
    }

    public static JobsCreator getJobsCreator() {
        return sJobsCreator;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static getters return null until this runs, so nothing may read them before
        // application onCreate.
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        sJobsCreator = new JobsCreator();
        JobManager.create(this).addJobCreator(sJobsCreator);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
