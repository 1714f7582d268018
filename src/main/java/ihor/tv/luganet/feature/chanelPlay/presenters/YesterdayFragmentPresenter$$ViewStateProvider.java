/*
 * Gives the MVP library a new YesterdayFragmentView$$State on each getViewState call, so the
 * presenter's view calls pass through that state object.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView$$State;

public class YesterdayFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new YesterdayFragmentView$$State();
    }
}
