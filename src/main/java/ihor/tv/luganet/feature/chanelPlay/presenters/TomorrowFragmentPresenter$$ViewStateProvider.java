/*
 * Supplies TomorrowFragmentPresenter's view state: each call creates a new
 * TomorrowFragmentView$$State for the MVP library to place between the presenter and its views.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView$$State;

public class TomorrowFragmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState viewState = new TomorrowFragmentView$$State();
        return viewState;
    }
}
