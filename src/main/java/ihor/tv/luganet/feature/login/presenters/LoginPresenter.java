/*
 * Drives the login screen through Moxy. writeUserLoginPassword fills the form from DataManager
 * when saving was chosen. registration requests a token; on success it stores the session and form
 * and opens the main screen, otherwise it restores the button and shows an error. ThreadSchedulers
 * runs the request on io and delivers results on the main thread, and addToUndisposable keeps the
 * subscription.
 */
package ihor.tv.luganet.feature.login.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.feature.login.views.LoginView;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import timber.log.Timber;

@InjectViewState
public class LoginPresenter extends BasePresenter<LoginView> {

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    /**
     * Fills the form with the stored login and password when the user chose to save them.
     */
    public void writeUserLoginPassword() {
        if (mDataManager.getIsSavePass()) {
            getViewState().writeUserLoginPassword(mDataManager.getUserLogin(), mDataManager.getUserPassword());
        }
    }

    /**
     * Asks the portal for a token; on success stores the session and the form, then opens the main
     * screen. On failure the button comes back and the server's error is shown.
     */
    public void registration(String login, String password, boolean isSavePass) {
        // Every failure path undoes this with revertAnimation; on success the screen hands over to
        // the main activity instead.
        getViewState().startAnimation();
        addToUndisposable(mDataManager.getToken(login, password)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                mDataManager.setToken(response.body().getAccessToken());
                                mDataManager.setUserId(response.body().getUserId());
                                // The flag and both fields are stored even when isSavePass is
                                // false; writeUserLoginPassword checks only the flag before
                                // reading them back.
                                mDataManager.setIsSavePass(isSavePass);
                                mDataManager.setUserLogin(login);
                                mDataManager.setUserPassord(password);
                                getViewState().openMainActivity();
                            } else {
                                getViewState().revertAnimation();
                                // ErrorsUtils receives the failed response wrapped in an
                                // HttpException. When it returns null, the generic something_wrong
                                // text is shown.
                                String error = ErrorsUtils.getError(new HttpException(response));
                                getViewState().showErrorDialog(error != null ? error : mContext
                                        .getString(R.string.something_wrong));
                            }
                        }, e -> {
                            // Every thrown error, whatever its type, is shown as the no-connection
                            // message and logged.
                            getViewState().revertAnimation();
                            Timber.e(e);
                            getViewState().showErrorDialog(mContext
                                    .getString(R.string.server_not_connection));
                        }));
    }
}
