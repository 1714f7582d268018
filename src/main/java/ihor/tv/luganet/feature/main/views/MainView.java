/*
 * Declares the main-screen calls that MainView$$State queues and forwards; the interface-level
 * OneExecutionStateStrategy covers every method, so each call held while no view is attached is
 * delivered once, then dropped.
 */
package ihor.tv.luganet.feature.main.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface MainView extends MvpView {

    // Category
    void showSpinnerMenuCategory();

    void addCategory(List<String> category);

    void openLoginActivity();

    void showErrorDialog(String error);

    void showMessage(String mes);

    void showProgressBarCategory(boolean show);

}
