package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.main.views.MainView$$State;

/**
 * Each call returns a new MainView$$State, the Moxy view state that records and replays view
 * commands.
 */
public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MainView$$State();
  }
}
