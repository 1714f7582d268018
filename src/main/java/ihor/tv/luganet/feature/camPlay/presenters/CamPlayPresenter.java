package ihor.tv.luganet.feature.camPlay.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.feature.camPlay.views.CamPlayView;

/**
 * Presenter for the camera player. Playback needs no requests, so it only takes the shared
 * objects from the app component.
 */
@InjectViewState
public class CamPlayPresenter extends BasePresenter<CamPlayView> {

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }
}
