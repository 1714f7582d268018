/*
 * Tells the Moxy MVP library how to supply TodayFragment's presenter. getPresenterFields returns
 * one field description, of LOCAL type with no tag. Its providePresenter builds a new
 * TodayFragmentPresenter, and its bind stores that presenter in mTodayFragmentPresenter.
 */
package ihor.tv.luganet.feature.chanelPlay.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.chanelPlay.presenters.TodayFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class TodayFragment$$PresentersBinder extends PresenterBinder<TodayFragment> {
    @Override
    public List<PresenterField<TodayFragment>> getPresenterFields() {
        List<PresenterField<TodayFragment>> list = new ArrayList<>(1);

        list.add(new mTodayFragmentPresenterBinder());
        return list;
    }

    public class mTodayFragmentPresenterBinder extends PresenterField<TodayFragment> {
        public mTodayFragmentPresenterBinder() {
            // LOCAL ties the presenter to this fragment instead of sharing it with other views.
            super("mTodayFragmentPresenter", PresenterType.LOCAL, null, TodayFragmentPresenter.class);
        }

        @Override
        public void bind(TodayFragment target, MvpPresenter presenter) {
            target.mTodayFragmentPresenter = (TodayFragmentPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TodayFragment target) {
            return new TodayFragmentPresenter();
        }
    }
}
