/*
 * Tells the MVP library how to supply MainActivity's presenter. getPresenterFields returns a
 * single field descriptor that names the mMainPresenter field, marks it LOCAL with no tag, builds
 * a new MainPresenter in providePresenter, and writes the presenter into the activity in bind.
 */
package ihor.tv.luganet.feature.main.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.main.presenters.MainPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {
    public class mMainPresenterBinder extends PresenterField<MainActivity> {
        public mMainPresenterBinder() {
            super("mMainPresenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        /**
         * The cast back to MainPresenter matches the presenter class passed to the super
         * constructor above.
         */
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.mMainPresenter = (MainPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(MainActivity target) {
            return new MainPresenter();
        }
    }

    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> presenters = new ArrayList(1);
        presenters.add(new mMainPresenterBinder());
        return presenters;
    }
}
