package ihor.tv.luganet.feature.camPlay.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.camPlay.views.CamPlayView$$State;

/**
 * Each call returns a new CamPlayView$$State, the Moxy view state of the camera player.
 */
public class CamPlayPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CamPlayView$$State();
  }
}
