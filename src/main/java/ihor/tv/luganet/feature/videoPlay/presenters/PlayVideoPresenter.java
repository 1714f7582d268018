/*
 * Drives video playback: each request method subscribes to a mDataManager call, sorts the HTTP
 * response and turns it into view-state commands such as playVideo, error dialogs, a slider or a
 * selection dialog. Successful loads store the played URL in link and report a view statistic. The
 * episodes and quality lists are filled only by getVideoSerialAllInfoFromId and getVideoQuality,
 * so the dialog and play-by-position methods depend on those requests having succeeded; until then
 * the lists are empty. Dialog labels are built in list order, so a chosen index can be passed
 * straight back to playSerial or playQuality.
 */
package ihor.tv.luganet.feature.videoPlay.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfoMegalinkApi.Episode;
import ihor.tv.luganet.data.remote.models.stalker.video.videoQuality.Result;
import ihor.tv.luganet.feature.videoPlay.views.PlayVideoView;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@InjectViewState
public class PlayVideoPresenter extends BasePresenter<PlayVideoView> {
    /**
     * URL of the last video started by getVideoLink, getVideoInfoFromId or
     * getVideoSerialAllInfoFromId; it is "" until one succeeds and is untouched by
     * getVideoLinkSerial, playSerial and playQuality.
     */
    String link = "";
    /**
     * Reassigned to the response's list by getVideoSerialAllInfoFromId; its order defines the
     * indexes shared by showDialogSerial and playSerial.
     */
    List<Episode> episodes = new ArrayList<>();
    /**
     * Reassigned by getVideoQuality; its order defines the indexes shared by showDialigQuality and
     * playQuality.
     */
    List<Result> quality = new ArrayList<>();

    /**
     * The request methods read mDataManager and mContext, so this injection must have happened
     * before any of them runs.
     */
    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * On a 200 with non-null results it plays that URL untitled, stores it in link and reports the
     * statistic.
     */
    public void getVideoLink(String id) {
        addToUndisposable(mDataManager
                .getVideoLink(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((response) -> {
                    // Shared triage: a 200 with a body is handled here, a 401 shows the
                    // error-title dialog, calls login and opens registration, and any other
                    // outcome shows the generic error. A 200 with a null body fails this test and
                    // is not 401, so it gets the generic error; a 200 whose results are null does
                    // nothing.
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null) {
                            getViewState().playVideo(response.body().getResults(), "");
                            link = response.body().getResults();
                            setStatisticVideo(id);
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openRegistrationActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, (e) -> {
                    // Every failure goes to Timber, but only errors that ErrorsUtils classes as
                    // network errors show the connection dialog; others leave the view unchanged.
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Plays the first result's URL under its name, stores the link and reports the statistic. It
     * also starts getVideoQuality, the only caller of that request, so playQuality has data only
     * after a video loaded here, and it shows the first result's screenshots in the slider when
     * they are non-null.
     */
    public void getVideoInfoFromId(String id) {
        addToUndisposable(mDataManager
                .getVideoAllInfoFromId(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((response) -> {
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                            getViewState().playVideo(response.body().getResult().get(0).getUrl(), response.body().getResult().get(0).getName());
                            link = response.body().getResult().get(0).getUrl();
                            setStatisticVideo(id);
                            getVideoQuality(id);
                            if (response.body().getResult().get(0).getScreenshots() != null && response.body().getResult().size() > 0)
                                getViewState().addSlider(response.body().getResult().get(0).getScreenshots());
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openRegistrationActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, (e) -> {
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Needs at least one result with at least one episode; then the first episode plays under the
     * serial's name and the full episode list is kept for switching.
     */
    public void getVideoSerialAllInfoFromId(String id) {
        addToUndisposable(mDataManager
                .getVideoSerialAllInfoFromId(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((response) -> {
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResult() != null && response.body().getResult().size() > 0
                                && response.body().getResult().get(0).getEpisodes() != null
                                && response.body().getResult().get(0).getEpisodes().size() > 0) {
                            getViewState().playVideo(response.body().getResult().get(0).getEpisodes().get(0).getUrl(), response.body().getResult().get(0).getName());
                            link = response.body().getResult().get(0).getEpisodes().get(0).getUrl();
                            episodes = response.body().getResult().get(0).getEpisodes();
                            setStatisticVideo(id);
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openRegistrationActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, (e) -> {
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Plays the episode URL untitled; unlike the other link requests it neither updates link nor
     * reports a statistic.
     */
    public void getVideoLinkSerial(String id, String serialId) {
        addToUndisposable(mDataManager
                .getVideoLinkSerial(id, serialId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((response) -> {
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null)
                            getViewState().playVideo(response.body().getResults(), "");
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openRegistrationActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, (e) -> {
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Result and errors are both ignored, so a failed statistic never reaches the view.
     */
    private void setStatisticVideo(String id) {
        addToUndisposable(mDataManager
                .setStatisticVideo(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((status) -> {
                }, (error) -> {
                }));
    }

    /**
     * Sends id with the playback position; after success it reports a statistic for id too, and
     * only network failures show a dialog.
     */
    public void addVideoNotEnded(String id, long position) {
        addToUndisposable(mDataManager
                .addVideoNotEnded(id, position)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((status) -> {
                    setStatisticVideo(id);
                }, (e) -> {
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Success has no visible effect; only network failures show a dialog.
     */
    public void delVideoNotEnded(String id) {
        addToUndisposable(mDataManager
                .delVideoNotEnded(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((status) -> {
                }, (e) -> {
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    public String getLinkVideo() {
        return link;
    }

    /**
     * One "season: series" label per episode, in list order, so the index the view reports selects
     * the same episode in playSerial. With no serial loaded the dialog gets an empty list.
     */
    public void showDialogSerial() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < episodes.size(); i++) {
            strings.add(episodes.get(i).getSeasonName() + ": " + episodes.get(i).getSeriesName());
        }
        getViewState().showDialigSerial(strings);
    }

    /**
     * position must be within the current episodes; an index from an empty or shorter list throws
     * IndexOutOfBoundsException. The title matches the dialog label format.
     */
    public void playSerial(int position) {
        getViewState().playVideo(episodes.get(position).getUrl(), episodes.get(position).getSeasonName() + ": " + episodes.get(position).getSeriesName());
    }

    /**
     * Same index rule as playSerial, against quality; the title is empty.
     */
    public void playQuality(int position) {
        getViewState().playVideo(quality.get(position).getUrl(), "");
    }

    /**
     * On a 200 with a non-null result the list replaces quality, even when it is empty; 401 and
     * other failures follow the shared triage.
     */
    private void getVideoQuality(String id) {
        addToUndisposable(mDataManager
                .getVideoQuality(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((response) -> {
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResult() != null)
                            quality = response.body().getResult();
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openRegistrationActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, (e) -> {
                    Timber.e(e);
                    if (ErrorsUtils.isNetworkError(e)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * One label per variant, so indexes line up with playQuality. Codes "1" to "7" each have their
     * own label and any other code gets the label for "1"; for example codes ["5", "9"] produce
     * the label for "5" followed by the label for "1".
     */
    public void showDialigQuality() {
        List<String> strings = new ArrayList<>();

        for (int i = 0; i < quality.size(); i++) {
            if (quality.get(i).getQuality().equals("1")) {
                strings.add("240 (Обичное качество)");
            } else if (quality.get(i).getQuality().equals("2")) {
                strings.add("320 (Обичное качество)");
            } else if (quality.get(i).getQuality().equals("3")) {
                strings.add("480 (Хорошоее качество)");
            } else if (quality.get(i).getQuality().equals("4")) {
                strings.add("576 (Хорошоее качество)");
            } else if (quality.get(i).getQuality().equals("5")) {
                strings.add("720 (Отличное качество)");
            } else if (quality.get(i).getQuality().equals("6")) {
                strings.add("1080 (Отличное качество)");
            } else if (quality.get(i).getQuality().equals("7")) {
                strings.add("4К (Ультра высокое качество)");
            } else {
                strings.add("240 (Обичное качество)");
            }
        }
        getViewState().showDialigQuality(strings);
    }

    /**
     * Each flag becomes "good" when true and "bad" otherwise, so setComplaints(id, true, false)
     * sends "good" then "bad". Success shows a confirmation message; errors are ignored.
     */
    public void setComplaints(String id, boolean isFirstGood, boolean isSecondGood) {
        String bodyFirst = "bad";

        String bodySecond = "bad";
        if (isFirstGood) {
            bodyFirst = "good";
        }
        if (isSecondGood) {
            bodySecond = "good";
        }
        addToUndisposable(mDataManager
                .setComplaints(id, bodyFirst, bodySecond)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe((status) -> {getViewState().showMessage("Оценка учтена");}, (error) -> {
                }));
    }
}
