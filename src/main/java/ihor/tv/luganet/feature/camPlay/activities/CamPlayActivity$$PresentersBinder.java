/*
 * Binds CamPlayActivity's presenter for Moxy. getPresenterFields lists one field descriptor. Its
 * providePresenter creates a new CamPlayPresenter, and its bind writes the presenter that Moxy
 * hands back into the activity's mCamPlayPresenter field. The activity never creates or assigns
 * the presenter itself.
 */
package ihor.tv.luganet.feature.camPlay.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.camPlay.presenters.CamPlayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy binder that declares the activity's single presenter field.
 */
public class CamPlayActivity$$PresentersBinder extends PresenterBinder<CamPlayActivity> {
    @Override
    public List<PresenterField<CamPlayActivity>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        List<PresenterField<CamPlayActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mCamPlayPresenterBinder());
        return presenters;
    }

    public class mCamPlayPresenterBinder extends PresenterField<CamPlayActivity> {
        public mCamPlayPresenterBinder() {
            // LOCAL presenter with a null tag, created by providePresenter as a new
            // CamPlayPresenter.
            super(
                    "mCamPlayPresenter",
                    PresenterType.LOCAL,
                    null,
                    CamPlayPresenter.class);
        }

        @Override
        public void bind(CamPlayActivity target, MvpPresenter presenter) {
            // This binder sits in the activity's package because mCamPlayPresenter is
            // package-private and is assigned directly.
            target.mCamPlayPresenter = (CamPlayPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CamPlayActivity target) {
            return new CamPlayPresenter();
        }
    }
}
