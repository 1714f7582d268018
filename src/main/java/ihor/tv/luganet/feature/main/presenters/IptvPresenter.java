/*
 * Loads channel lists and recently added videos through the data manager for the IPTV screen, and
 * pushes the results to the view state. Every channel load stores its result in mChanelList and
 * sets isFavorite. openPlayChanelActivity indexes mChanelList, and deleteFavoriteUserChanel reads
 * isFavorite. getVideoAdded fills mListVideoInfo, which showFilmInfo indexes. All network calls
 * handle responses the same way: a 200 with a body updates the view; a 401 shows an error dialog,
 * calls login on the data manager and opens the login screen; any other response shows a generic
 * error. Stream errors are logged and raise a dialog only when they are network errors.
 * scrollSlider runs a timer that advances the slider.
 */
package ihor.tv.luganet.feature.main.presenters;

import android.os.Bundle;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.main.views.IptvView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@InjectViewState
public class IptvPresenter extends BasePresenter<IptvView> {
    /**
     * True only after a successful favorites load. Every other successful channel-list load sets
     * it back to false, so it says whether the list on screen is the favorites list.
     */
    private boolean isFavorite = false;

    /**
     * Holds a copy of the last recently-added video list. The slider positions that showFilmInfo
     * receives index into this list, so it must stay in step with what setSliderViews was given.
     */
    List<ResultVideoInfo> mListVideoInfo = new ArrayList<>();
    /**
     * Null until a channel load succeeds with non-null results, then holds the exact list that was
     * handed to addChanel. Positions passed to openPlayChanelActivity are resolved against it.
     */
    List<ResultChanel> mChanelList;


    /**
     * Asks the app-wide component to inject this presenter. That fills the data manager, context
     * and RxBus held by the base class, which every request below depends on.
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
     * Shows the refreshing indicator and loads all of the user's channels. The indicator is turned
     * off first in both the success and the error callback, so it never stays on after the request
     * ends.
     */
    public void getAllUserChanel() {
        getViewState().stateRefreshingView(true);
        addToUndisposable(mDataManager.getAllUserChanel()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().stateRefreshingView(false);
                            // The single & evaluates both sides. A 200 response with a null body
                            // fails this test and falls to the last branch, showing "something
                            // wrong" rather than reaching the 401 branch.
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                // A 200 response whose results are null changes nothing: the list,
                                // category text and isFavorite keep their previous values.
                                if (response.body().getResults() != null) {
                                    mChanelList = response.body().getResults();
                                    getViewState().setTextCategory(mContext.getResources()
                                            .getString(R.string.all_chanel));
                                    getViewState().addChanel(response.body().getResults());
                                    isFavorite = false;
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                // A 401 reports the error, calls login on the data manager and
                                // then opens the login screen, in that order.
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.something_wrong));
                            }
                        }, e -> {
                            getViewState().stateRefreshingView(false);
                            Timber.e(e);
                            // Errors that are not network errors are only logged; the user sees
                            // the indicator stop but gets no dialog.
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    /**
     * Same flow as getAllUserChanel, including the refresh indicator, but loads the top channels
     * and labels the category with the "top" string.
     */
    public void getTopUserChanel() {
        getViewState().stateRefreshingView(true);
        addToUndisposable(mDataManager.getTopUserChanel()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().stateRefreshingView(false);
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                if (response.body().getResults() != null) {
                                    mChanelList = response.body().getResults();
                                    getViewState().setTextCategory(mContext.getResources()
                                            .getString(R.string.top));
                                    getViewState().addChanel(response.body().getResults());
                                    isFavorite = false;
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.something_wrong));
                            }
                        }, e -> {
                            getViewState().stateRefreshingView(false);
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    /**
     * Loads the channels of one category by id and uses the caller's name as the category label.
     * It shows the progress bar rather than the refresh indicator.
     */
    public void getChanelIsCategory(String id, String name) {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getChanelIsCategory(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().showProgressBar(false);
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                if (response.body().getResults() != null) {
                                    mChanelList = response.body().getResults();
                                    getViewState().setTextCategory(name);
                                    getViewState().addChanel(response.body().getResults());
                                    isFavorite = false;
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.something_wrong));
                            }
                        }, e -> {
                            getViewState().showProgressBar(false);
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    /**
     * Loads the favorites list with the progress bar. On success it is the only load that sets
     * isFavorite to true, which makes later deletions reload this list.
     */
    public void getFavoriteUserChanel() {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getUserCnanelFavorite()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().showProgressBar(false);
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                if (response.body().getResults() != null) {
                                    mChanelList = response.body().getResults();
                                    getViewState().setTextCategory(mContext.getResources()
                                            .getString(R.string.favorite_chanel));
                                    getViewState().addChanel(response.body().getResults());
                                    isFavorite = true;
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.something_wrong));
                            }
                        }, e -> {
                            getViewState().showProgressBar(false);
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    /**
     * Adds a channel to favorites and reports success or failure with a short message. On failure,
     * a network error also raises the connection dialog. The response content is not inspected.
     */
    public void setFavoriteUserChanel(String id) {
        addToUndisposable(mDataManager.setChanelFavorites(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        body -> {
                            getViewState().showMessage(mContext.getResources()
                                    .getString(R.string.add_chanel));
                        }, e -> {
                            getViewState().showMessage(mContext.getResources()
                                    .getString(R.string.error_add_chanel));
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    public void deleteFavoriteUserChanel(String id) {
        addToUndisposable(mDataManager.deleteChanelFavorites(id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        body -> {
                            getViewState().showMessage(mContext.getResources()
                                    .getString(R.string.del_chanel));
                            // Reloads favorites only when the favorites list is on screen, so the
                            // deleted channel disappears from it. Other lists are left untouched.
                            if (isFavorite) {
                                getFavoriteUserChanel();
                            }
                        }, e -> {
                            // Failure here shows the same error_add_chanel string that
                            // setFavoriteUserChanel uses.
                            getViewState().showMessage(mContext.getResources()
                                    .getString(R.string.error_add_chanel));
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    /**
     * Loads recently added videos for the slider, using the progress bar and the shared response
     * handling.
     */
    public void getVideoAdded() {
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoAdded()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(
                        response -> {
                            getViewState().showProgressBar(false);

                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                if (response.body().getResults() != null) {
                                    getViewState().setSliderViews(response.body().getResults());
                                    // The view gets the response list itself, while mListVideoInfo
                                    // is cleared and refilled with its elements. This way it
                                    // always matches the latest successful load, even when that
                                    // load is shorter than the previous one.
                                    mListVideoInfo.clear();
                                    mListVideoInfo.addAll(response.body().getResults());
                                }
                            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.dialog_error_title));
                                mDataManager.login();
                                getViewState().openLoginActivity();
                            } else {
                                getViewState().showErrorDialog(mContext.getResources()
                                        .getString(R.string.something_wrong));
                            }
                        }, e -> {
                            getViewState().showProgressBar(false);
                            Timber.e(e);
                            if (ErrorsUtils.isNetworkError(e)) {
                                getViewState().showErrorDialog(mContext
                                        .getString(R.string.server_not_connection));
                            }
                        }));
    }

    /**
     * Requires a successful channel load first and a pos within mChanelList. The channel id is
     * stored on the data manager before the view opens the player with the same id.
     */
    public void openPlayChanelActivity(int pos) {
        mDataManager.setIdChanelIsPlay(mChanelList.get(pos).getId().toString());
        getViewState().openPlayChanelActivity(mChanelList.get(pos).getId().toString());
    }

    /**
     * Reads the video at pos in mListVideoInfo into a Bundle for the view's film info screen. pos
     * must come from the last getVideoAdded result. getHd, getRatingKinopoisk and getRatingImdb
     * are converted with toString, so each must be non-null.
     */
    public void showFilmInfo(int pos) {
        Bundle args = new Bundle();
        args.putString(Constants.Remote.VIDEO_ID, mListVideoInfo.get(pos).getId());
        args.putString(Constants.Remote.VIDEO_NAME, mListVideoInfo.get(pos).getName());
        args.putString(Constants.Remote.VIDEO_ORIGINAL_NAME, mListVideoInfo.get(pos).getOriginalName());
        args.putString(Constants.Remote.VIDEO_DESCRIPTION, mListVideoInfo.get(pos).getDescription());
        args.putString(Constants.Remote.VIDEO_DIRECTOR, mListVideoInfo.get(pos).getDirector());
        args.putString(Constants.Remote.VIDEO_ACTORS, mListVideoInfo.get(pos).getActors());
        args.putString(Constants.Remote.VIDEO_YEAR, mListVideoInfo.get(pos).getYear());
        args.putString(Constants.Remote.VIDEO_GENRES, mListVideoInfo.get(pos).getGenres());
        args.putString(Constants.Remote.VIDEO_CENSORED, mListVideoInfo.get(pos).getCensored());
        args.putString(Constants.Remote.VIDEO_COVER, mListVideoInfo.get(pos).getCover());
        args.putString(Constants.Remote.VIDEO_HD, mListVideoInfo.get(pos).getHd().toString());
        args.putString(Constants.Remote.VIDEO_KINOPOISK, mListVideoInfo.get(pos).getRatingKinopoisk().toString());
        args.putStringArrayList(Constants.Remote.VIDEO_SERIES, mListVideoInfo.get(pos).getSeries());
        args.putString(Constants.Remote.VIDEO_MPAA, mListVideoInfo.get(pos).getRatingImdb().toString());

        getViewState().showFilmInfo(args);
    }

    /**
     * Emits its first tick after 1000 ms and then every 3000 ms, for example at 1 s, 4 s and 7 s.
     * Each tick is timed on the io scheduler and delivered on the main thread to call scrollSlider
     * on the view. Errors are ignored, and every call starts one more timer.
     */
    public void scrollSlider() {
        addToUndisposable(Observable.interval(1000, 3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> getViewState().scrollSlider(),
                        throwable -> {
                        }));
    }
}
