/*
 * Declares the calls a presenter makes on this view: progress, errors, messages, opening login and
 * adding EPG lists. None of the methods has its own strategy annotation, so the interface-level
 * OneExecutionStateStrategy applies to all of them.
 */
package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface TomorrowFragmentView extends MvpView {

    void showProgressBar(boolean isVisible);

    void showErrorDialog(String message);

    void showMessage(String mes);

    void openLoginActivity();

    void addEpg(List<ResultEpg> mEpgList);
}
