/*
 * Tells the MVP library how to create and attach the presenter of YesterdayFragment.
 * getPresenterFields returns one field descriptor. That descriptor's providePresenter builds a new
 * YesterdayFragmentPresenter, and its bind writes the presenter the library hands back into the
 * fragment's field.
 */
package ihor.tv.luganet.feature.chanelPlay.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.chanelPlay.presenters.YesterdayFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class YesterdayFragment$$PresentersBinder extends PresenterBinder<YesterdayFragment> {

    @Override
    public List<PresenterField<YesterdayFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field that YesterdayFragment declares.
        List<PresenterField<YesterdayFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mYesterdayFragmentPresenterBinder());
        return presenters;
    }

    /**
     * Binder for presenter {@link YesterdayFragment#mYesterdayFragmentPresenter}.
     */
    public class mYesterdayFragmentPresenterBinder extends PresenterField<YesterdayFragment> {

        public mYesterdayFragmentPresenterBinder() {
            // The name must match the field that bind assigns. LOCAL with no tag ties the
            // presenter to this fragment's delegate instead of a shared, tagged store.
            super("mYesterdayFragmentPresenter", PresenterType.LOCAL, null, YesterdayFragmentPresenter.class);
        }

        @Override
        public void bind(YesterdayFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which
            // returns a YesterdayFragmentPresenter.
            target.mYesterdayFragmentPresenter = (YesterdayFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(YesterdayFragment delegate) {
            return new YesterdayFragmentPresenter();
        }
    }
}
