/*
 * Declares what a caller can ask of the video screen, from status output and login navigation to
 * genre, listing, sorting, film-detail and menu requests. The interface-level
 * OneExecutionStateStrategy applies to every method, so each held call is delivered once.
 */
package ihor.tv.luganet.feature.main.views;

import android.os.Bundle;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface VideoView extends MvpView {
    void showProgressBar(boolean show);

    void showErrorDialog(String error);
    void showMessage(String mes);

    void openLoginActivity();

    /**
     * Despite the get prefix, this returns nothing; it hands genreId and title to the view.
     */
    void getVideoFromGenre(String genreId, String title);
    void showVideoInfo(List<ResultVideoInfo> video);
    void showVideoAll();
    void showVideoFavorite();
    void showTextGenre(String genre);

    void clearEtSearch();
    void showFilmInfo(Bundle bundle);
    void showVideoSortBy(String name);


    void showVideoTop();
    void showVideoTopToday();
    void showVideoTopMonth();


    void setMenuCategory(int pos);

}
