/*
 * Tells the MVP library about the activity's single presenter field. getPresenterFields returns
 * one descriptor that names mPlayVideoPresenter, marks it LOCAL with a null tag, builds a new
 * PlayVideoPresenter when the library asks for one, and stores the instance it is handed back into
 * that field.
 */
package ihor.tv.luganet.feature.videoPlay.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.videoPlay.presenters.PlayVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayVideoActivity$$PresentersBinder extends PresenterBinder<PlayVideoActivity> {
    @Override
    public List<PresenterField<PlayVideoActivity>> getPresenterFields() {
        List<PresenterField<PlayVideoActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mPlayVideoPresenterBinder());
        return presenters;
    }

    public class mPlayVideoPresenterBinder extends PresenterField<PlayVideoActivity> {
        public mPlayVideoPresenterBinder() {
            // The name string has to match the field that bind assigns.
            super(
                    "mPlayVideoPresenter",
                    PresenterType.LOCAL,
                    null,
                    PlayVideoPresenter.class);
        }

        @Override
        public void bind(PlayVideoActivity target, MvpPresenter presenter) {
            target.mPlayVideoPresenter = (PlayVideoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlayVideoActivity target) {
            return new PlayVideoPresenter();
        }
    }
}
