/*
 * Supplies the view state for PlayVideoPresenter: each call returns a new PlayVideoView$$State,
 * the object the presenter issues its view commands through.
 */
package ihor.tv.luganet.feature.videoPlay.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State;

public class PlayVideoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PlayVideoView$$State();
  }
}
