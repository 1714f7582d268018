/*
 * Supplies TodayFragmentPresenter's view state: each call creates a new TodayFragmentView$$State
 * for the MVP library to place between the presenter and its views.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.chanelPlay.views.TodayFragmentView$$State;

public class TodayFragmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState viewState = new TodayFragmentView$$State();
        return viewState;
    }
}
