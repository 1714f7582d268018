/*
 * Supplies the view state that Moxy attaches to SupportPresenter, returning a new
 * SupportView$$State that records commands for the view.
 */
package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ihor.tv.luganet.feature.main.views.SupportView$$State;

public class SupportPresenter$$ViewStateProvider extends ViewStateProvider {

	/**
	 * Builds a fresh state object on every call, so states are never shared between presenter
	 * instances.
	 */
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SupportView$$State();
	}

}
