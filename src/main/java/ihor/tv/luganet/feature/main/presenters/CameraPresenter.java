/*
 * Loads camera entries of the CAMERA_CATEGORY_MOVIES category through mDataManager and pushes them
 * to a CameraView through Moxy's view state. Each load method shows the progress bar and
 * subscribes to one request. On success it replaces mListVideoInfo, sets a header text and hands
 * the list to showVideoInfo. getVideoLink reads by position from that same list, so a position
 * means something only against the latest successful load. Adding and removing favorites report
 * through short messages and leave the list alone.
 */
package ihor.tv.luganet.feature.main.presenters;

import android.os.Bundle;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.main.views.CameraView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@InjectViewState
public class CameraPresenter extends BasePresenter<CameraView> {

    /**
     * Holds the latest loaded entries; each successful load points this field at the response's
     * result list.
     */
    List<ResultVideoInfo> mListVideoInfo;

    public CameraPresenter() {
        // Starts empty, so the field is never null before the first load; position lookups still
        // need a loaded list.
        mListVideoInfo = new ArrayList<>();
    }

    @Override
    protected void inject() {
        // Fills the injected base fields (RxBus, mDataManager and mContext), which every request
        // below depends on.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Loads nothing on attach; the view has to call one of the load methods to fill the grid.
        super.onFirstViewAttach();
    }

    /**
     * Loads one genre, given by id, within the camera category; genres is used only as the header
     * text on success.
     */
    public void getVideoIsGenre(String id, String genres) {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager
                .getVideoFromGenre(Constants.Remote.CAMERA_CATEGORY_MOVIES, id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    getViewState().showProgressBar(false);
                    // The single & evaluates both sides, and success needs a body and code 200. A
                    // 200 with no body, or a 500, falls to the generic error branch. A 200 whose
                    // results are null changes nothing on screen except hiding the progress bar.
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null) {
                            // The old list object is emptied before the field is pointed at the
                            // new results.
                            mListVideoInfo.clear();
                            mListVideoInfo = response.body().getResults();
                            getViewState().showTextGenre(genres);
                            getViewState().showVideoInfo(mListVideoInfo);
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // A 401 shows the error, calls mDataManager.login, and then hands
                        // navigation to the view's login screen, in that order.
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, err -> {
                    // Thrown errors always hide the progress bar and are logged, but only network
                    // errors bring up a dialog; any other failure leaves the screen silent.
                    getViewState().showProgressBar(false);
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Loads the whole camera category under the all-channels header, with the same response
     * handling as getVideoIsGenre.
     */
    public void getVideoFromCategory() {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager
                .getVideoFromCategory(Constants.Remote.CAMERA_CATEGORY_MOVIES)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    getViewState().showProgressBar(false);
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null) {
                            mListVideoInfo.clear();
                            mListVideoInfo = response.body().getResults();
                            getViewState().showTextGenre(mContext.getResources().getString(R.string.all_chanel));
                            getViewState().showVideoInfo(mListVideoInfo);
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, err -> {
                    getViewState().showProgressBar(false);
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Follows the same flow for the favorites of the camera category, under the favorite header.
     */
    public void getVideoFavorite() {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager
                .getCameraFavorite(Constants.Remote.CAMERA_CATEGORY_MOVIES)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    getViewState().showProgressBar(false);
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null) {
                            mListVideoInfo.clear();
                            mListVideoInfo = response.body().getResults();
                            getViewState().showTextGenre(mContext.getResources().getString(R.string.favorite_chanel));
                            getViewState().showVideoInfo(mListVideoInfo);
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, err -> {
                    getViewState().showProgressBar(false);
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Success shows a confirmation message and leaves mListVideoInfo untouched. On failure the
     * user gets the error message and, for a network error, a dialog as well, so two notices.
     */
    public void setVideoFavorites(String video_id) {
        addToUndisposable(mDataManager
                .setVideoFavorites(video_id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(body -> getViewState()
                        .showMessage(mContext.getResources().getString(R.string.add_video)), err -> {
                    getViewState().showMessage(mContext.getResources().getString(R.string.error_add_chanel));
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Mirrors setVideoFavorites, and its failure message reuses the same error_add_chanel text as
     * adding.
     */
    public void dellVideoFavorites(String video_id) {
        addToUndisposable(mDataManager
                .dellVideoFavorites(video_id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(body -> getViewState()
                        .showMessage(mContext.getResources().getString(R.string.del_video)), err -> {
                    getViewState().showMessage(mContext.getResources().getString(R.string.error_add_chanel));
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    /**
     * Searches by free text, and the results replace the list just as a category load does, under
     * the search header.
     */
    public void searchVideo(String search) {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager
                .getVideoSearch(search)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    // Each edit from three characters on starts a new search, and every successful
                    // response replaces the list, so whichever response arrives last decides what
                    // the grid shows.
                    getViewState().showProgressBar(false);
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null) {
                            mListVideoInfo.clear();
                            mListVideoInfo = response.body().getResults();
                            getViewState().showTextGenre(mContext.getResources().getString(R.string.search));
                            getViewState().showVideoInfo(mListVideoInfo);
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, err -> {
                    getViewState().showProgressBar(false);
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }

    public void showFilmInfo(int pos) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.Remote.VIDEO_ID, mListVideoInfo.get(pos).getId());
        bundle.putString(Constants.Remote.VIDEO_NAME, mListVideoInfo.get(pos).getName());
        bundle.putString(Constants.Remote.VIDEO_ORIGINAL_NAME, mListVideoInfo.get(pos).getOriginalName());
        bundle.putString(Constants.Remote.VIDEO_DESCRIPTION, mListVideoInfo.get(pos).getDescription());
        bundle.putString(Constants.Remote.VIDEO_DIRECTOR, mListVideoInfo.get(pos).getDirector());
        bundle.putString(Constants.Remote.VIDEO_ACTORS, mListVideoInfo.get(pos).getActors());
        bundle.putString(Constants.Remote.VIDEO_YEAR, mListVideoInfo.get(pos).getYear());
        bundle.putString(Constants.Remote.VIDEO_GENRES, mListVideoInfo.get(pos).getGenres());
        bundle.putString(Constants.Remote.VIDEO_CENSORED, mListVideoInfo.get(pos).getCensored());
        bundle.putString(Constants.Remote.VIDEO_COVER, mListVideoInfo.get(pos).getCover());
        bundle.putString(Constants.Remote.VIDEO_HD, mListVideoInfo.get(pos).getHd().toString());
        bundle.putString(Constants.Remote.VIDEO_KINOPOISK, mListVideoInfo.get(pos).getRatingKinopoisk().toString());
    }

    /**
     * Takes the id at pos from the current list and, on success, passes the results to
     * showPlayCamera. No progress bar is shown, and pos must lie within the latest loaded list.
     */
    public void getVideoLink(int pos) {
        addToUndisposable(mDataManager
                .getVideoLink(mListVideoInfo.get(pos).getId())
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getResults() != null) {
                            // A 200 whose results are null ends silently, with no playback and no
                            // error.
                            getViewState().showPlayCamera(response.body().getResults());
                        }
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    } else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, err -> {
                    // Errors here are only logged, and network failures also bring up a dialog.
                    Timber.e(err);
                    if (ErrorsUtils.isNetworkError(err)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                }));
    }
}
