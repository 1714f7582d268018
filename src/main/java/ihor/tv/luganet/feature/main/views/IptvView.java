/*
 * Declares every call a presenter can make on the IPTV screen, covering status display, channel
 * and slider content, category selection and navigation to login, channel playback or film info.
 * The interface-level one-execution annotation applies to all of its methods. IptvView$$State
 * implements each method by queuing the call and forwarding it.
 */
package ihor.tv.luganet.feature.main.views;

import android.os.Bundle;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface IptvView extends MvpView {

    void showProgressBar(boolean show);

    void showErrorDialog(String error);

    void showMessage(String mes);

    void openLoginActivity();

    void addChanel(List<ResultChanel> mChanelList);

    void setTextCategory(String title);

    void stateRefreshingView(boolean state);

    void getChanelIsCategory(String id,String title);

    void getAllUserChanel();

    void getFavoriteUserChanel();

    void setSliderViews(List<ResultVideoInfo> list);

    void openPlayChanelActivity(String idChanel);

    void showFilmInfo(Bundle bundle);

    void scrollSlider();

}
