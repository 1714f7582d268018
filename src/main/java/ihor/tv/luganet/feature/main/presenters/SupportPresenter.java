/*
 * Sends a support or director request made of a phone number and message through the data manager
 * and reports the server's answer to SupportView. setSupport builds a single text that begins with
 * one of two addresses and holds labelled phone and message fields. It then sends that text with
 * the phone, clears the input on success, and shows the server's message or a generic error
 * otherwise.
 */
package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.feature.main.views.SupportView;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;

import timber.log.Timber;

@InjectViewState
public class SupportPresenter extends BasePresenter<SupportView> {

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * isSupport picks the address that prefixes the text. For phone 123 and message hi, the text
     * after the address is :Телефон:123,Сообщение:hi.
     */
    public void setSupport(String phone, String message, boolean isSupport){
        String sendToEmail;
        if(isSupport){
            sendToEmail = "support@provider.example"
                    + ":"
                    + "Телефон"
                    + ":"
                    + phone
                    + ","
                    + "Сообщение"
                    + ":"
                    + message;
        } else{
            sendToEmail = "director@provider.example"
                    + ":"
                    + "Телефон"
                    + ":"
                    + phone
                    + ","
                    + "Сообщение"
                    + ":"
                    + message;
        }

        // The progress bar is turned off first in both callbacks.
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.setRequest(phone, sendToEmail)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().showProgressBar(false);

                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                // A 200 response can still report failure. Its message is then
                                // shown as an error, and the input is cleared only on success.
                                if (response.body().getSuccess()) {
                                    getViewState().showMessageDialog(response.body().getMessage());
                                    getViewState().cleanEditText();
                                } else {
                                    getViewState().showErrorDialog(response.body().getMessage());
                                }
                            } else {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.something_wrong));
                            }

                        }, e -> {
                            getViewState().showProgressBar(false);
                            // Only network errors raise a dialog; other errors are just logged.
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }
}
