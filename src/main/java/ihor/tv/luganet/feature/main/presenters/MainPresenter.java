package ihor.tv.luganet.feature.main.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanelCategory;
import ihor.tv.luganet.data.remote.models.stalker.video.videoGenre.ResultVideoGenres;
import ihor.tv.luganet.feature.main.views.MainView;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Presenter for the drawer of MainActivity. It loads the channel categories (TV tab) or the genres
 * of a video category (video and camera tabs) and hands their titles to the view. The loaded lists
 * are kept so a drawer row position can be mapped back to its id and title.
 */
@InjectViewState
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Channel categories from the last successful load, in the order their titles were shown.
     * Null until the first successful load.
     */
    private List<ResultChanelCategory> mCategoryChanel;
    /**
     * Genres from the last successful getVideoGenreFromCategory, in the order their titles were
     * shown. Null until the first successful load.
     */
    private List<ResultVideoGenres> mVideoGenre;

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    public List<ResultChanelCategory> getCategoryChanel() {
        return mCategoryChanel;
    }

    public List<ResultVideoGenres> getVideoGenre() {
        return mVideoGenre;
    }

    /**
     * Loads the channel categories. 200 with results replaces the list and the drawer titles, 401
     * sends the user to log in, and anything else shows a generic error.
     */
    public void getAllUserCategoryChanel() {
        getViewState().showProgressBarCategory(true);
        addToUndisposable(mDataManager.getCategory()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().showProgressBarCategory(false);
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                if (response.body().getResults() != null) {
                                    mCategoryChanel = response.body().getResults();
                                    List<String> titles = new ArrayList<>();
                                    for (ResultChanelCategory category : mCategoryChanel) {
                                        titles.add(category.getTitle());
                                    }
                                    getViewState().addCategory(titles);
                                }
                            } else {
                                showResponseError(response.code());
                            }
                        }, this::showLoadError));
    }

    /**
     * Loads the genres of a video category ("movies" for the video tab, "Cam" for the camera tab).
     * Same handling as getAllUserCategoryChanel.
     */
    public void getVideoGenreFromCategory(String category) {
        getViewState().showProgressBarCategory(true);
        addToUndisposable(mDataManager.getVideoGenreFromCategory(category)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(

                        response -> {
                            getViewState().showProgressBarCategory(false);
                            if (response.body() != null &
                                    (response.code() == HttpURLConnection.HTTP_OK)) {
                                if (response.body().getResults() != null) {
                                    mVideoGenre = response.body().getResults();
                                    List<String> titles = new ArrayList<>();
                                    for (ResultVideoGenres genre : mVideoGenre) {
                                        titles.add(genre.getTitle());
                                    }
                                    getViewState().addCategory(titles);
                                }
                            } else {
                                showResponseError(response.code());
                            }
                        }, this::showLoadError));
    }

    /**
     * 401 sends the user to log in, any other code shows a generic error.
     */
    private void showResponseError(int code) {
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            getViewState().showErrorDialog(mContext.getResources()
                    .getString(R.string.dialog_error_title));
            mDataManager.login();
            getViewState().openLoginActivity();
        } else {
            getViewState().showErrorDialog(mContext.getResources()
                    .getString(R.string.something_wrong));
        }
    }

    /**
     * Only network errors reach the user; other errors are only logged.
     */
    private void showLoadError(Throwable e) {
        getViewState().showProgressBarCategory(false);
        Timber.e(e);
        if (ErrorsUtils.isNetworkError(e)) {
            getViewState().showErrorDialog(mContext
                    .getString(R.string.server_not_connection));
        }
    }

    /**
     * Signs the user out: the stored session is cleared (the saved login and password are kept)
     * and the login screen is opened.
     */
    public void exit() {
        mDataManager.login();
        getViewState().openLoginActivity();
    }
}
