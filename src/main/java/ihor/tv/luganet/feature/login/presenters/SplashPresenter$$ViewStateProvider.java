/*
 * Supplies the view state for SplashPresenter; each call returns a fresh SplashView$$State that
 * queues and forwards SplashView commands.
 */
package ihor.tv.luganet.feature.login.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.login.views.SplashView$$State;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SplashView$$State();
  }
}
