/*
 * Lets the Moxy MVP library fill IptvFragment.mIptvPresenter: getPresenterFields reports the one
 * field, providePresenter builds a new IptvPresenter on request, and bind stores the instance the
 * library attaches.
 */
package ihor.tv.luganet.feature.main.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.main.presenters.IptvPresenter;

import java.util.ArrayList;
import java.util.List;

public class IptvFragment$$PresentersBinder extends PresenterBinder<IptvFragment> {


    @Override
    public List<PresenterField<IptvFragment>> getPresenterFields() {
        List<PresenterField<IptvFragment>> presenters =
                new ArrayList<PresenterField<IptvFragment>>(1);

        presenters.add(new mIptvPresenterBinder());

        return presenters;
    }

    /**
     * Binder for presenter field: IptvFragment.mIptvPresenter
     */
    public class mIptvPresenterBinder extends PresenterField<IptvFragment> {
        public  mIptvPresenterBinder() {
            // A LOCAL presenter with no tag, typed as IptvPresenter so that the cast in bind
            // matches what providePresenter returns.
            super("mIptvPresenter", PresenterType.LOCAL, null, IptvPresenter.class);
        }

        @Override
        public void bind(IptvFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back the object that providePresenter
            // created.
            target.mIptvPresenter = (IptvPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IptvFragment target) {
            return new IptvPresenter();
        }
    }
}
