/*
 * Drives the splash screen. After a three-second delay it checks whether a token is stored and
 * tells the view to open either the registration screen or the main screen.
 */
package ihor.tv.luganet.feature.login.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.feature.login.views.SplashView;
import ihor.tv.luganet.utils.ThreadSchedulers;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

@InjectViewState
public class SplashPresenter extends BasePresenter<SplashView> {

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Only starts the delay: the timer emits once after 3 seconds and then runs
     * checkAuthorization, and the subscription is handed to addToUndisposable.
     */
    public void openRegistrationActivity() {
        addToUndisposable(Single.timer(3, TimeUnit.SECONDS)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(aLong -> checkAuthorization(), throwable -> {
                }));

    }


    private void checkAuthorization() {
        // An empty token sends the view to registration; any other value goes to the main screen.
        if (mDataManager.getToken().equals("")) {
            getViewState().openRegistrationActivity();
        } else {
            getViewState().openMainActivity();
        }
    }
}
