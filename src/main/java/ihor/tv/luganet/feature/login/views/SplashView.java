/*
 * Declares the two outcomes of the splash screen, opening registration or the main screen, each
 * delivered once to the view.
 */
package ihor.tv.luganet.feature.login.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface SplashView extends MvpView {

    void openRegistrationActivity();

    void openMainActivity();
}
