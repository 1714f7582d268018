package ihor.tv.luganet.feature.camPlay.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View of the camera player. The activity plays the link it was started with, so the presenter
 * has nothing to send yet.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface CamPlayView extends MvpView {
}
