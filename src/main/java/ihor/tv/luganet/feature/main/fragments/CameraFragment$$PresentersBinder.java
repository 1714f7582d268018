/*
 * Lets the Moxy MVP library manage the fragment's one presenter field: getPresenterFields hands
 * back a single descriptor, the library calls providePresenter to create a CameraPresenter when it
 * needs one, and bind stores that instance in CameraFragment.mCameraPresenter.
 */
package ihor.tv.luganet.feature.main.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.main.presenters.CameraPresenter;

import java.util.ArrayList;
import java.util.List;

public class CameraFragment$$PresentersBinder extends PresenterBinder<CameraFragment> {


    @Override
    public List<PresenterField<CameraFragment>> getPresenterFields() {
        // A capacity of 1 matches the one presenter field the fragment declares.
        List<PresenterField<CameraFragment>> presenters =
                new ArrayList<PresenterField<CameraFragment>>(1);

        presenters.add(new mCameraPresenterBinder());

        return presenters;
    }

    /**
     * Binder for presenter field: CameraFragment.mCameraPresenter
     */
    public class mCameraPresenterBinder extends PresenterField<CameraFragment> {
        public  mCameraPresenterBinder() {
            // A LOCAL presenter with a null tag; the last argument is the class that bind expects
            // to receive.
            super("mCameraPresenter", PresenterType.LOCAL, null, CameraPresenter.class);
        }

        @Override
        public void bind(CameraFragment target, MvpPresenter presenter) {
            target.mCameraPresenter = (CameraPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CameraFragment target) {
            return new CameraPresenter();
        }
    }
}
