/*
 * Declares what a presenter can ask of the video playback screen: opening registration, starting
 * playback, showing errors and messages, the screenshot slider, and the showDialig dialogs.
 */
package ihor.tv.luganet.feature.videoPlay.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * No method overrides this class-level strategy, so every command runs once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface PlayVideoView extends MvpView {
    void openRegistrationActivity();
    void playVideo(String link, String name);
    void showErrorDialog(String mes);
    void showMessage(String mes);

    void addSlider(List<String> screenshots);

    void showRvSlider(boolean show);

    void showDialigSerial(List<String> series);

    void showDialigQuality(List<String> quality);

    void showDialigComplaints();

}
