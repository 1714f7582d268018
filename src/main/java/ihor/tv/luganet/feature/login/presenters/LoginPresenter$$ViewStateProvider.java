package ihor.tv.luganet.feature.login.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.login.views.LoginView$$State;

/**
 * Each call hands out a new LoginView$$State, which queues the commands sent to LoginView.
 */
public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LoginView$$State();
  }
}
