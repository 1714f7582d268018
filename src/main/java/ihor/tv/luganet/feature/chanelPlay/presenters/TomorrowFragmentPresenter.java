/*
 * Loads tomorrow's programme guide for the channel the data manager marks as playing, passes it to
 * the view and stores reminder titles. The request and its error handling match the today
 * presenter, with the time window moved forward one day. No list is cached, so nothing here can
 * play an entry by position.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.HelperUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;

import timber.log.Timber;

@InjectViewState
public class TomorrowFragmentPresenter extends BasePresenter<TomorrowFragmentView> {
    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }


    public void getEpgTomorrow() {
        getViewState().showProgressBar(true);
        // The window runs from T + DAY_TO_SECOND to T + 2 × DAY_TO_SECOND, where T is the start of
        // today. With T = 1700000000 and DAY_TO_SECOND = 86400, that is 1700086400 to 1700172800,
        // directly after the today window.
        addToUndisposable(mDataManager.getEpgFromTime(mDataManager.getIdChanelIsPlay(), String.valueOf(HelperUtils.getDateUnixTimeTodayFrom() + Constants.Remote.DAY_TO_SECOND),
                String.valueOf(HelperUtils.getDateUnixTimeTodayFrom() + 2 * Constants.Remote.DAY_TO_SECOND))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                            getViewState().showProgressBar(false);
                            // Only a 200 response with non-null results reaches addEpg; other
                            // codes go to the dialogs below.
                            if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body().getResults() != null) {
                                    getViewState().addEpg(response.body().getResults());
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                            }
                        }, throwable -> {
                            // Thrown errors also hide the progress bar, and only network failures
                            // show a dialog.
                            getViewState().showProgressBar(false);
                            Timber.e(throwable);
                            if (ErrorsUtils.isNetworkError(throwable)) {
                                getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                            }
                        }));
    }

    public void setReminder(String reminder) {
        // Only stores the title in the data manager; this presenter schedules nothing.
        mDataManager.setReminderText(reminder);
    }
}
