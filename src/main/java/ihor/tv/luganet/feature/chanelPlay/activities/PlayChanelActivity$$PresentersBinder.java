/*
 * Tells the MVP library how to supply the presenter for PlayChanelActivity. getPresenterFields
 * returns a single field descriptor. Its providePresenter builds a PlayChanelPresenter, and its
 * bind casts the presenter the library passes in and stores it in the activity's
 * mPlayChanelPresenter field.
 */
package ihor.tv.luganet.feature.chanelPlay.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.chanelPlay.presenters.PlayChanelPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayChanelActivity$$PresentersBinder extends PresenterBinder<PlayChanelActivity> {
    @Override
    public List<PresenterField<PlayChanelActivity>> getPresenterFields() {
        List<PresenterField<PlayChanelActivity>> presenters = new ArrayList<PresenterField<PlayChanelActivity>>(1);
        presenters.add(new mPlayChanelPresenterBinder());
        return presenters;
    }

    public class mPlayChanelPresenterBinder extends PresenterField<PlayChanelActivity> {
        public mPlayChanelPresenterBinder() {
            // The descriptor names the target field, uses the LOCAL presenter type, passes null as
            // the tag argument and declares PlayChanelPresenter as the presenter class.
            super("mPlayChanelPresenter", PresenterType.LOCAL, null, PlayChanelPresenter.class);
        }

        @Override
        public void bind(PlayChanelActivity target, MvpPresenter presenter) {
            target.mPlayChanelPresenter = (PlayChanelPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlayChanelActivity target) {
            // A new presenter is built on each call; the library decides when to call this and
            // when to reuse an existing one.
            return new PlayChanelPresenter();
        }
    }
}
