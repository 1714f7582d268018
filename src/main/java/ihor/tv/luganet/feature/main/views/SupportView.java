/*
 * Declares the support screen's calls: a progress toggle, error and message dialogs, and clearing
 * an input field, each run once under the interface-level OneExecutionStateStrategy.
 */
package ihor.tv.luganet.feature.main.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface SupportView extends MvpView {
    void showProgressBar(boolean show);

    void showErrorDialog(String error);

    void showMessageDialog(String text);

    void cleanEditText();
}
