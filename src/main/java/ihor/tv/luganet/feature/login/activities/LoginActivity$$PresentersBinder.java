/*
 * Tells Moxy how to create LoginActivity's presenter and inject it. getPresenterFields returns the
 * field binders. Each binder creates a LoginPresenter through providePresenter and assigns it to
 * the activity field through bind.
 */
package ihor.tv.luganet.feature.login.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.login.presenters.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields to inject into LoginActivity. There is exactly one, mLoginPresenter,
 * and it is of type LoginPresenter.
 */
public class LoginActivity$$PresentersBinder extends PresenterBinder<ihor.tv.luganet.feature.login.activities.LoginActivity>
{
    @Override
    public List<PresenterField<ihor.tv.luganet.feature.login.activities.LoginActivity>> getPresenterFields()
    {
        // Capacity 1 matches the single binder added below.
        List<PresenterField<ihor.tv.luganet.feature.login.activities.LoginActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mLoginPresenterBinder());
        return presenters;
    }

    public class mLoginPresenterBinder extends PresenterField<ihor.tv.luganet.feature.login.activities.LoginActivity> {
        public mLoginPresenterBinder()
        {
            // LOCAL ties the presenter to this activity rather than to a global, shared scope; the
            // presenter class given here is the type that bind casts to.
            super("mLoginPresenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public void bind(ihor.tv.luganet.feature.login.activities.LoginActivity target, MvpPresenter presenter)
        {
            // Writes the field directly, which is why mLoginPresenter in LoginActivity is
            // package-visible and not private.
            target.mLoginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ihor.tv.luganet.feature.login.activities.LoginActivity delegateTarget)
        {
            // A fresh LoginPresenter with no constructor arguments.
            return new LoginPresenter();
        }
    }
}
