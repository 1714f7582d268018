/*
 * Describes to the Moxy MVP library how TomorrowFragment gets its presenter. The single field
 * returned by getPresenterFields is LOCAL with no tag. providePresenter makes a fresh
 * TomorrowFragmentPresenter, and bind casts it and assigns it to mTomorrowFragmentPresenter.
 */
package ihor.tv.luganet.feature.chanelPlay.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.chanelPlay.presenters.TomorrowFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class TomorrowFragment$$PresentersBinder extends PresenterBinder<TomorrowFragment> {
    @Override
    public List<PresenterField<TomorrowFragment>> getPresenterFields() {
        List<PresenterField<TomorrowFragment>> list = new ArrayList<>(1);

        list.add(new mTomorrowFragmentPresenterBinder());
        return list;
    }

    public class mTomorrowFragmentPresenterBinder extends PresenterField<TomorrowFragment> {
        public mTomorrowFragmentPresenterBinder() {
            // LOCAL keeps this presenter bound to this fragment rather than shared between views.
            super("mTomorrowFragmentPresenter", PresenterType.LOCAL, null, TomorrowFragmentPresenter.class);
        }

        @Override
        public void bind(TomorrowFragment target, MvpPresenter presenter) {
            target.mTomorrowFragmentPresenter = (TomorrowFragmentPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TomorrowFragment target) {
            return new TomorrowFragmentPresenter();
        }
    }
}
