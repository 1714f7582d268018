/*
 * Lists what a login presenter can ask its screen to do: show an error, start or revert an
 * animation, navigate, and receive login credentials.
 */
package ihor.tv.luganet.feature.login.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface LoginView extends MvpView {

    void showErrorDialog(String error);

    void startAnimation();

    void revertAnimation();

    void openLoginActivity();

    void openMainActivity();

    void writeUserLoginPassword(String login, String password);

}
