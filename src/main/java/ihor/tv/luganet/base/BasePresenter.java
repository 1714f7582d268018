package ihor.tv.luganet.base;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Base of every presenter: the constructor asks the subclass to inject the shared objects, and the
 * subscriptions it adds are disposed of when the presenter is destroyed.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    @Inject
    protected RxBus mRxBus;
    @Inject
    protected DataManager mDataManager;
    @Inject
    protected Context mContext;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter() {
        inject();
    }

    protected abstract void inject();

    protected void addToUndisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }
}
