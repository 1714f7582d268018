/*
 * Supplies PlayChanelPresenter's view state: each call returns a new PlayChanelView$$State, which
 * the MVP library places between the presenter and its views.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.chanelPlay.views.PlayChanelView$$State;

public class PlayChanelPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState viewState = new PlayChanelView$$State();
        return viewState;
    }
}
