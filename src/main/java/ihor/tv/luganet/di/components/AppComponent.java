/*
 * Declares the app-wide injection contract that the Dagger library implements for AppScope. Each
 * inject method takes an object the caller has already built and fills that object's injectable
 * fields from the component's bindings. The targets are the data manager, the presenters, the base
 * activity and fragment, the jobs and the ping service. Injection happens after construction, so
 * those fields stay unset until the matching inject call is made. Every method returns void, so
 * the argument is filled in place.
 */
package ihor.tv.luganet.di.components;

import dagger.Component;

import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.base.BaseFragment;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.di.modules.AppModule;
import ihor.tv.luganet.di.scopes.AppScope;
import ihor.tv.luganet.feature.camPlay.presenters.CamPlayPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.PlayChanelPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.TodayFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.TomorrowFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.YesterdayFragmentPresenter;
import ihor.tv.luganet.feature.login.presenters.LoginPresenter;
import ihor.tv.luganet.feature.login.presenters.SplashPresenter;
import ihor.tv.luganet.feature.main.presenters.CameraPresenter;
import ihor.tv.luganet.feature.main.presenters.IptvPresenter;
import ihor.tv.luganet.feature.main.presenters.MainPresenter;
import ihor.tv.luganet.feature.main.presenters.SupportPresenter;
import ihor.tv.luganet.feature.main.presenters.VideoPresenter;
import ihor.tv.luganet.feature.videoPlay.presenters.PlayVideoPresenter;
import ihor.tv.luganet.jobs.JobsCreator;
import ihor.tv.luganet.jobs.NotificationJob;
import ihor.tv.luganet.services.PingPresenter;
import ihor.tv.luganet.services.PingService;

/**
 * AppScope bindings are created once per component instance, so every object injected through the
 * same component shares them. Dagger checks, when it builds this contract, that every field the
 * listed targets request has a binding reachable from AppModule.
 */
@AppScope
@Component(modules = AppModule.class)
public interface AppComponent {

    //================================ FEATURE ================================

    // Data
    void inject(DataManager dataManager);

    // Login
    void inject(SplashPresenter splashPresenter);
    void inject(LoginPresenter loginPresenter);

    // Main
    void inject(MainPresenter mainPresenter);

    // Chanel
    void inject(PlayChanelPresenter playChanelPresenter);
    void inject(IptvPresenter iptvPresenter);

    // Program
    void inject(TodayFragmentPresenter todayFragmentPresenter);
    void inject(YesterdayFragmentPresenter yesterdayFragmentPresenter);
    void inject(TomorrowFragmentPresenter tomorrowFragmentPresenter);
    void inject(PlayVideoPresenter playVideoPresenter);

    // Video
    void inject(VideoPresenter videoPresenter);

    // Camera
    void inject(CameraPresenter cameraPresenter);
    void inject(CamPlayPresenter camPlayPresenter);

    // Support
    void inject(SupportPresenter supportPresenter);

    // Ping
    void inject(PingPresenter pingPresenter);

    //================================ FEATURE ================================

    //================================ BASE ================================

    void inject(BaseActivity baseActivity);
    /**
     * Injection is matched on the declared parameter type: passing a subclass fills only the
     * fields this base type declares, not any fields the subclass adds.
     */
    void inject(BaseFragment baseFragment);

    //================================ BASE ================================

    //================================ JOB ================================

    void inject(JobsCreator jobsCreator);
    /**
     * Jobs and the ping service are filled by the same component, so they get the same single
     * instances as the presenters.
     */
    void inject(NotificationJob notificationJob);

    //================================ JOB ================================

    //================================ SERVICE ================================

    void inject(PingService pingService);

    //================================ SERVICE ================================
}
