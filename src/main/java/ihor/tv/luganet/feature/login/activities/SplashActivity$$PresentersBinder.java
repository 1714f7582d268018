/*
 * Tells Moxy how to create SplashActivity's single presenter and inject it. getPresenterFields
 * returns one binder for mSplashPresenter. That binder creates a SplashPresenter in
 * providePresenter and assigns it to the field in bind.
 */
package ihor.tv.luganet.feature.login.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.login.presenters.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<ihor.tv.luganet.feature.login.activities.SplashActivity>
{
    @Override
    public List<PresenterField<ihor.tv.luganet.feature.login.activities.SplashActivity>> getPresenterFields()
    {
        // Capacity 1 for the one binder added.
        List<PresenterField<ihor.tv.luganet.feature.login.activities.SplashActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mSplashPresenterBinder());
        return presenters;
    }

    public class mSplashPresenterBinder extends PresenterField<ihor.tv.luganet.feature.login.activities.SplashActivity> {
        public mSplashPresenterBinder()
        {
            // LOCAL scopes the presenter to this activity; SplashPresenter is the class bind casts
            // to.
            super("mSplashPresenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        @Override
        public void bind(ihor.tv.luganet.feature.login.activities.SplashActivity target, MvpPresenter presenter)
        {
            // Direct field assignment requires mSplashPresenter to be visible in this package.
            target.mSplashPresenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ihor.tv.luganet.feature.login.activities.SplashActivity delegateTarget)
        {
            // Builds a new SplashPresenter with no arguments.
            return new SplashPresenter();
        }
    }
}
