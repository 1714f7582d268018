/*
 * Gives Moxy a new CameraView$$State on each call, which serves as CameraPresenter's view state.
 */
package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.main.views.CameraView$$State;

public class CameraPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CameraView$$State();
  }
}
