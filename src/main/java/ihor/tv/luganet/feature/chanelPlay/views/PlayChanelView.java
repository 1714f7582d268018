/*
 * Lists the calls a channel-playing presenter can make on its view. The class-level
 * OneExecutionStateStrategy queues each call while no view is attached and delivers it once.
 */
package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface PlayChanelView extends MvpView {

    void showProgressBar(boolean show);

    void showErrorDialog(String error);

    void showMessage(String message);

    void openLoginActivity();

    void play(String url, String name);

    void addChanel(List<ResultChanel> resultChanelList);

    void pauseTime(long time);
}
