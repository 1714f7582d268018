/*
 * Supplies the view state that Moxy attaches to IptvPresenter: each call returns a new
 * IptvView$$State that records commands sent to the view.
 */
package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.main.views.IptvView$$State;

/**
 * Returns a new state object per call, so no state object is shared between presenters that use
 * this provider.
 */
public class IptvPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IptvView$$State();
	}

}
