/*
 * Holds two fixed lookup tables that Moxy queries at run time. One maps each presenter class to
 * the object that makes its view state, and the other maps each view class to the binders that
 * inject that view's presenters. The static block fills both maps once, during class
 * initialization, so any thread calling the static getters afterwards sees the full contents.
 * getViewState goes through the provider, while getPresenterBinders hands back the stored list
 * itself. Lookups match the exact Class key, so a class with no entry gets null, and that includes
 * a subclass of a registered class.
 */
package com.arellomobile.mvp;

import ihor.tv.luganet.feature.camPlay.activities.CamPlayActivity;
import ihor.tv.luganet.feature.camPlay.activities.CamPlayActivity$$PresentersBinder;
import ihor.tv.luganet.feature.camPlay.presenters.CamPlayPresenter;
import ihor.tv.luganet.feature.camPlay.presenters.CamPlayPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.chanelPlay.activities.PlayChanelActivity;
import ihor.tv.luganet.feature.chanelPlay.activities.PlayChanelActivity$$PresentersBinder;
import ihor.tv.luganet.feature.chanelPlay.fragments.TodayFragment;
import ihor.tv.luganet.feature.chanelPlay.fragments.TodayFragment$$PresentersBinder;
import ihor.tv.luganet.feature.chanelPlay.fragments.TomorrowFragment;
import ihor.tv.luganet.feature.chanelPlay.fragments.TomorrowFragment$$PresentersBinder;
import ihor.tv.luganet.feature.chanelPlay.fragments.YesterdayFragment;
import ihor.tv.luganet.feature.chanelPlay.fragments.YesterdayFragment$$PresentersBinder;
import ihor.tv.luganet.feature.chanelPlay.presenters.PlayChanelPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.PlayChanelPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.chanelPlay.presenters.TodayFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.TodayFragmentPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.chanelPlay.presenters.TomorrowFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.TomorrowFragmentPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.chanelPlay.presenters.YesterdayFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.YesterdayFragmentPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.login.activities.LoginActivity$$PresentersBinder;
import ihor.tv.luganet.feature.login.activities.SplashActivity;
import ihor.tv.luganet.feature.login.activities.SplashActivity$$PresentersBinder;
import ihor.tv.luganet.feature.login.presenters.LoginPresenter;
import ihor.tv.luganet.feature.login.presenters.LoginPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.login.presenters.SplashPresenter;
import ihor.tv.luganet.feature.login.presenters.SplashPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.main.activities.MainActivity;
import ihor.tv.luganet.feature.main.activities.MainActivity$$PresentersBinder;
import ihor.tv.luganet.feature.main.activities.SupportActivity;
import ihor.tv.luganet.feature.main.activities.SupportActivity$$PresentersBinder;
import ihor.tv.luganet.feature.main.fragments.CameraFragment;
import ihor.tv.luganet.feature.main.fragments.CameraFragment$$PresentersBinder;
import ihor.tv.luganet.feature.main.fragments.IptvFragment;
import ihor.tv.luganet.feature.main.fragments.IptvFragment$$PresentersBinder;
import ihor.tv.luganet.feature.main.fragments.VideoFragment;
import ihor.tv.luganet.feature.main.fragments.VideoFragment$$PresentersBinder;
import ihor.tv.luganet.feature.main.presenters.CameraPresenter;
import ihor.tv.luganet.feature.main.presenters.CameraPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.main.presenters.IptvPresenter;
import ihor.tv.luganet.feature.main.presenters.IptvPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.main.presenters.MainPresenter;
import ihor.tv.luganet.feature.main.presenters.MainPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.main.presenters.SupportPresenter;
import ihor.tv.luganet.feature.main.presenters.SupportPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.main.presenters.VideoPresenter;
import ihor.tv.luganet.feature.main.presenters.VideoPresenter$$ViewStateProvider;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity$$PresentersBinder;
import ihor.tv.luganet.feature.videoPlay.presenters.PlayVideoPresenter;
import ihor.tv.luganet.feature.videoPlay.presenters.PlayVideoPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written in the form moxy-compiler generates: maps every view class that has @InjectPresenter
 * fields to its $$PresentersBinder and every presenter class to its $$ViewStateProvider. Moxy
 * looks it up by name; without it no presenter is injected.
 */
public final class MoxyReflector {

    /**
     * HashMap keyed by presenter class. Each value is one provider object, created at class load
     * and shared by every lookup for that presenter.
     */
    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * HashMap keyed by view class. Each value is a one-element list from Arrays.asList, which is
     * fixed-size, so calling add or remove on a returned list throws
     * UnsupportedOperationException.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    static {
        // Every presenter that has a view state needs a line here; if a presenter class is left
        // out, getViewState returns null for it.
        sViewStateProviders.put(CamPlayPresenter.class, new CamPlayPresenter$$ViewStateProvider());
        sViewStateProviders.put(PlayChanelPresenter.class, new PlayChanelPresenter$$ViewStateProvider());
        sViewStateProviders.put(TodayFragmentPresenter.class, new TodayFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(TomorrowFragmentPresenter.class, new TomorrowFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(YesterdayFragmentPresenter.class, new YesterdayFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
        sViewStateProviders.put(CameraPresenter.class, new CameraPresenter$$ViewStateProvider());
        sViewStateProviders.put(IptvPresenter.class, new IptvPresenter$$ViewStateProvider());
        sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(SupportPresenter.class, new SupportPresenter$$ViewStateProvider());
        sViewStateProviders.put(VideoPresenter.class, new VideoPresenter$$ViewStateProvider());
        sViewStateProviders.put(PlayVideoPresenter.class, new PlayVideoPresenter$$ViewStateProvider());

        // Every activity or fragment that injects presenters needs a line here; if a view class is
        // left out, getPresenterBinders returns null for it.
        sPresenterBinders.put(CamPlayActivity.class, Arrays.<Object>asList(new CamPlayActivity$$PresentersBinder()));
        sPresenterBinders.put(PlayChanelActivity.class, Arrays.<Object>asList(new PlayChanelActivity$$PresentersBinder()));
        sPresenterBinders.put(TodayFragment.class, Arrays.<Object>asList(new TodayFragment$$PresentersBinder()));
        sPresenterBinders.put(TomorrowFragment.class, Arrays.<Object>asList(new TomorrowFragment$$PresentersBinder()));
        sPresenterBinders.put(YesterdayFragment.class, Arrays.<Object>asList(new YesterdayFragment$$PresentersBinder()));
        sPresenterBinders.put(LoginActivity.class, Arrays.<Object>asList(new LoginActivity$$PresentersBinder()));
        sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
        sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
        sPresenterBinders.put(SupportActivity.class, Arrays.<Object>asList(new SupportActivity$$PresentersBinder()));
        sPresenterBinders.put(CameraFragment.class, Arrays.<Object>asList(new CameraFragment$$PresentersBinder()));
        sPresenterBinders.put(IptvFragment.class, Arrays.<Object>asList(new IptvFragment$$PresentersBinder()));
        sPresenterBinders.put(VideoFragment.class, Arrays.<Object>asList(new VideoFragment$$PresentersBinder()));
        sPresenterBinders.put(PlayVideoActivity.class, Arrays.<Object>asList(new PlayVideoActivity$$PresentersBinder()));
    }

    public static Object getViewState(Class<?> presenterClass) {
        // The cast relies on every value in sViewStateProviders being a ViewStateProvider; any
        // other type would throw ClassCastException here.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // A presenter class that was never registered ends here with null instead of an exception.
        if (viewStateProvider == null) {
            return null;
        }
        // Each call asks the same shared provider again, so what comes back depends entirely on
        // that provider's getViewState.
        return viewStateProvider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // Returns the stored list itself, not a copy, or null for a class with no entry. For
        // example, MainActivity.class yields a list holding one MainActivity$$PresentersBinder,
        // while a subclass of MainActivity yields null because Class keys compare by identity.
        return sPresenterBinders.get(delegated);
    }

    /**
     * No strategy is kept here: Moxy then makes one of the given class itself.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        // The parameter is never read; the result is null whatever class is passed.
        return null;
    }
}
