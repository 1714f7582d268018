/*
 * Drives the channel player screen: loads the user's channels, fetches a stream link for a chosen
 * channel, plays archive commands, sends picture and sound ratings, and fetches network time. Each
 * request goes through the data manager, is composed with ThreadSchedulers and is registered with
 * addToUndisposable; results go to the view state. chanelList must be filled by getAllUserChanel
 * before playChanelUpdateEpg picks a channel by position. That method also records the channel id
 * in the data manager, so the guide presenters query the same channel.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;
import ihor.tv.luganet.feature.chanelPlay.views.PlayChanelView;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.List;

import timber.log.Timber;

@InjectViewState
public class PlayChanelPresenter extends BasePresenter<PlayChanelView> {

    /**
     * Holds the last stream link received; it starts empty so it is never null.
     */
    private String linkChanel;

    /**
     * Cached from the last successful channel load; positions passed to playChanelUpdateEpg index
     * into it.
     */
    private List<ResultChanel> chanelList;

    public PlayChanelPresenter() {
        linkChanel = "";
    }

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }



    public void getAllUserChanel() {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getAllUserChanel()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                            getViewState().showProgressBar(false);
                            // A 200 response with a body updates the cache and the view; if its
                            // results are null, nothing happens. The progress bar has already been
                            // hidden in every case.
                            if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body().getResults() != null) {
                                    chanelList = response.body().getResults();
                                    getViewState().addChanel(response.body().getResults());
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                // On a 401 the error dialog is shown, the data manager is asked to
                                // log in again and the login screen opens.
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                            }
                        }, throwable -> {
                            getViewState().showProgressBar(false);
                            Timber.e(throwable);
                            // Only network failures reach the user; other errors are only logged.
                            if (ErrorsUtils.isNetworkError(throwable)) {
                                getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                            }
                        }));

    }


    public void getChanelLinkPlay(String id) {
        addToUndisposable(mDataManager.getChanelLink(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                            if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body().getResults() != null) {
                                    linkChanel = response.body().getResults();
                                    // A live stream plays with the fixed label, and its link is
                                    // also kept in linkChanel.
                                    getViewState().play(response.body().getResults(), "Онлайн");

                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                            }
                        }, throwable -> {
                            Timber.e(throwable);
                            if (ErrorsUtils.isNetworkError(throwable)) {
                                getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                            }
                        }));
    }

    public void playChanelUpdateEpg(int position) {

        // The id is stored before the link is requested so that the guide presenters, which read
        // getIdChanelIsPlay, follow the newly chosen channel.
        mDataManager.setIdChanelIsPlay(chanelList.get(position).getId().toString());
        getChanelLinkPlay(chanelList.get(position).getId().toString());
    }

    public void playEpg(String cmd) {
        Log.wtf("test", cmd);
        // Archive commands play at once with an empty label and no server round trip.
        getViewState().play(cmd, "");
    }

    public void setComplaintsIPTV(String channelId, boolean isImage, boolean isAudio, boolean isExtra) {
        String image;
        String audio;
        String extra;
        // Maps the flags to the words sent to the server: true gives good, good, wrong and false
        // gives bad, bad, no. For example, isImage=true, isAudio=false, isExtra=false sends good,
        // bad, no.
        if (isImage) {
            image = "good";
        } else {
            image = "bad";
        }
        if (isAudio) {
            audio = "good";
        } else {
            audio = "bad";
        }
        if (isExtra) {
            extra = "wrong";
        } else {
            extra = "no";
        }

        addToUndisposable(mDataManager.setComplaintsIPTV(channelId, image, audio, extra)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                           // The confirmation shows for any response, whatever its status code.
                           getViewState().showMessage("Оценка учтена");
                        }, throwable -> {
                        }));
    }

    public void getNtpTime() {
        // Unlike the other calls, this one is composed with observableSchedulers, and it passes
        // date.getTime() on to pauseTime.
        addToUndisposable(mDataManager.getNtpTime()
                .compose(ThreadSchedulers.observableSchedulers())
                .subscribe(
                        date -> {
                            getViewState().pauseTime(date.getTime());
                        }, throwable -> {
                            Timber.wtf(throwable.getMessage());
                        }));
    }


}
