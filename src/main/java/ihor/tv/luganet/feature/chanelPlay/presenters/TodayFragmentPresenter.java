/*
 * Loads today's programme guide for the channel the data manager marks as playing, and turns a
 * chosen entry into a playable link. getEpgToday requests entries from the start of today to one
 * day later, caches them in mEpgList and hands them to the view. playEpg then looks an entry up by
 * list position, so a successful load must come first. A 401 prompts a new login and a network
 * failure shows a connection dialog. setReminder passes a title to the data manager.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;
import ihor.tv.luganet.feature.chanelPlay.views.TodayFragmentView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.HelperUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import timber.log.Timber;

@InjectViewState
public class TodayFragmentPresenter extends BasePresenter<TodayFragmentView> {


    /**
     * Filled only on a successful load; positions from the view index into it, so they must follow
     * the order given to addEpg.
     */
    private ArrayList<ResultEpg> mEpgList;

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

    }



    public void getEpgToday() {
        getViewState().showProgressBar(true);
        // The window is the start of today plus DAY_TO_SECOND, in Unix seconds. If today starts at
        // 1700000000 and DAY_TO_SECOND is 86400, the bounds sent are 1700000000 and 1700086400.
        addToUndisposable(mDataManager.getEpgFromTime(mDataManager.getIdChanelIsPlay(), String.valueOf(HelperUtils.getDateUnixTimeTodayFrom()),
                String.valueOf(HelperUtils.getDateUnixTimeTodayFrom() + Constants.Remote.DAY_TO_SECOND))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                            getViewState().showProgressBar(false);
                            if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body().getResults() != null) {
                                    mEpgList = response.body().getResults();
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
                            getViewState().showProgressBar(false);
                            Timber.e(throwable);
                            if (ErrorsUtils.isNetworkError(throwable)) {
                                getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                            }
                        }));
    }

    public void playEpg(int position) {
        // Requests a link for the entry's recording by its id. No progress bar is shown when this
        // starts, although the error path hides it.
        addToUndisposable(mDataManager.getEpgLink(mEpgList.get(position).getId())
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                            if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body().getResults() != null) {
                                    // Only the link string is passed to the view, not the entry's
                                    // title.
                                    getViewState().playEpg(response.body().getResults());
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                            }
                        }, throwable -> {
                            getViewState().showProgressBar(false);
                            Timber.e(throwable);
                            if (ErrorsUtils.isNetworkError(throwable)) {
                                getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                            }
                        }));
    }

    public void setReminder(String reminder) {
        // Only stores the text in the data manager; this presenter schedules nothing.
        mDataManager.setReminderText(reminder);
    }

}
