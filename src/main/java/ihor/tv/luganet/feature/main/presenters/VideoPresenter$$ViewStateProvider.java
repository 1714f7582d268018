/*
 * Supplies Moxy with the view state for VideoPresenter: each getViewState call builds a new
 * VideoView$$State, which records commands sent to a VideoView.
 */
package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.main.views.VideoView$$State;

public class VideoPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {                return new VideoView$$State();            }
}
