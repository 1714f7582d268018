package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;

import java.util.List;

/**
 * This applies to every method here, playEpg included: a call reaches views once and is not
 * replayed after it has been delivered.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface YesterdayFragmentView extends MvpView {

    void showProgressBar(boolean isVisible);

    void showErrorDialog(String message);

    void showMessage(String mes);

    void openLoginActivity();

    void addEpg(List<ResultEpg> list);

    void playEpg(String cmd);
}
