/*
 * Declares the calls a presenter can make on a camera screen, from progress and error display to
 * genre, favorite and playback requests. The interface annotation gives every method the
 * one-execution strategy, which CameraView$$State applies to each command.
 */
package ihor.tv.luganet.feature.main.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface CameraView extends MvpView {


    void showProgressBar(boolean show);

    void showErrorDialog(String error);

    void showMessage(String mes);

    void openLoginActivity();

    void getVideoFromGenre(String genreId, String title);

    void showVideoInfo(List<ResultVideoInfo> list);

    void showVideoAll();

    void showVideoFavorite();

    void showTextGenre(String genre);

    void showPlayCamera(String link);

}
