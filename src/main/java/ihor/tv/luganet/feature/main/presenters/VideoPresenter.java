/*
 * Loads video catalogues through mDataManager and pushes them to a VideoView through Moxy's view
 * state. Each loader shows a progress bar and subscribes to a request. On HTTP 200 with a non-null
 * result list, it stores the list in the static mListVideoInfo, keeps a copy in
 * mListVideoInfoNoSort, and tells the view which list, header text and search-field state to show.
 * A 401 response triggers a fresh login and opens the login screen. getVideoSortBy reorders or
 * reloads that shared list, and showFilmInfo reads from it by position, so both work on whatever
 * the last successful load stored.
 */
package ihor.tv.luganet.feature.main.presenters;

import android.os.Bundle;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.main.views.VideoView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * The Moxy annotation marks the presenter whose view state VideoPresenter$$ViewStateProvider
 * builds, so getViewState() below returns that VideoView$$State rather than a raw view.
 */
@InjectViewState

public class VideoPresenter extends BasePresenter<VideoView> {

    /**
     * Static, so every VideoPresenter instance shares one list and it survives a presenter being
     * rebuilt. Loaders either replace the reference with the response's list or clear it and
     * refill it in place. Sorting reorders it in place. Positions passed to showFilmInfo index
     * into its current order.
     */
    static List<ResultVideoInfo> mListVideoInfo = new ArrayList<>();
    /**
     * A copy taken at load time, so later in-place sorts or reversals of mListVideoInfo do not
     * change its order. It stays null until the first successful load.
     */
    static List<ResultVideoInfo> mListVideoInfoNoSort;
    @Override
    protected void inject() {
        // Hands this presenter to the app-wide component for injection before any request method
        // runs.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Only defers to the base presenter: nothing is loaded automatically, so the view must
        // call one of the loaders itself.
        super.onFirstViewAttach();
    }

    /**
     * Loads movies of one genre. genre is the server-side key sent with the movies category, and
     * nameGenre is the header shown above the list.
     */
    public void getVideoIsGenre(String genre, String nameGenre){
        getViewState().showProgressBar(true);
        // Every subscription is passed to addToUndisposable on the base presenter. The same
        // pattern of progress bar, response branches and error branch repeats in each loader
        // below.
        addToUndisposable(mDataManager.getVideoFromGenre(Constants.Remote.VIDEO_CATEGORY_MOVIES,genre)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                // The single & evaluates both sides, so response.code() is read even when the body
                // is null. A 200 with a null body fails this test, skips the 401 check and ends in
                // the generic "something wrong" dialog.
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    // A 200 whose result list is null only hides the progress bar: the old list,
                    // header and search text stay on screen.
                    if (response.body().getResults() != null){
                        // This empties the list object the field points to now, which may be the
                        // one handed to the view last time, before the field is repointed at the
                        // new results.
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        // The header is set before the list here, while getVideoAll sets it after.
                        // The view receives the same three calls either way.
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showTextGenre(nameGenre);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                // Non-network failures are only logged. Only errors that ErrorsUtils classes as
                // network errors reach the user as a dialog.
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Loads the whole catalogue unfiltered and clears the header text. getVideoSortBy also calls
     * this for its "no sort" option.
     */
    public void getVideoAll(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoAll()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        getViewState().showTextGenre("");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
                }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Fetches the same full catalogue as getVideoAll but keeps only entries whose series list is
     * empty. For results [A with 0 series, B with 3 series], the list shown is [A]. Each entry's
     * getSeries() must be non-null.
     */
    private void getVideoAllFilm(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoAll()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        // Filters into the existing list object by appending rather than replacing
                        // the reference, so the object the field pointed to before receives the
                        // filtered entries.
                        for (int counter = 0; counter < response.body().getResults().size();counter++){
                            if (response.body().getResults().get(counter).getSeries().size() == 0)
                                mListVideoInfo.add(response.body().getResults().get(counter));
                        }
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        // The header is a fixed literal here rather than a string resource.
                        getViewState().showTextGenre("Фильмы");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Mirror of getVideoAllFilm with the test inverted: only entries with at least one series are
     * kept. For [A with 0 series, B with 3 series], the list shown is [B].
     */
    private void getVideoAllSerial(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoAll()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        for (int counter = 0; counter < response.body().getResults().size();counter++){
                            if (response.body().getResults().get(counter).getSeries().size() > 0)
                                mListVideoInfo.add(response.body().getResults().get(counter));
                        }
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        getViewState().showTextGenre("Сериалы");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Loads the videos the server reports as not finished, and sets a fixed header after the list
     * is shown.
     */
    public void getVideoNotEnded(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoNotEnded()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        getViewState().showTextGenre("Недосмотренное видео");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Loads the favourites list, using the favorite_chanel string resource as its header.
     */
    public void getVideoFavorite(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoFavorite()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showTextGenre(mContext.getResources().getString(R.string.favorite_chanel));
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Adds one video to favourites by id. No progress bar is shown. Success only shows a message
     * without reading the response, and the current list is not reloaded.
     */
    public void setVideoFavorites(String movie_id){
        addToUndisposable(mDataManager.setVideoFavorites(movie_id)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(body -> {
                        getViewState().showMessage(mContext.getResources().getString(R.string.add_video));
            }, throwable ->{
                // Any failure shows the error_add_chanel message first. Network errors
                // additionally open the "no connection" dialog, so the user may see both.
                getViewState().showMessage(mContext.getResources().getString(R.string.error_add_chanel));
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Removes one video from favourites. Feedback follows setVideoFavorites, including the same
     * error_add_chanel message on failure. The shown list is not refreshed, so a removed favourite
     * stays visible until a reload.
     */
    public void dellVideoFavorites(String movie_id){
        addToUndisposable(mDataManager.dellVideoFavorites(movie_id)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(body -> {
                getViewState().showMessage(mContext.getResources().getString(R.string.del_video));
            }, throwable ->{
                getViewState().showMessage(mContext.getResources().getString(R.string.error_add_chanel));
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Runs a server-side search for query. Unlike the other loaders it never calls clearEtSearch,
     * so the typed query stays in the field after results arrive.
     */
    public void searchVideo(String query){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoSearch(query)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showTextGenre(mContext.getResources().getString(R.string.search));
                        getViewState().showVideoInfo(mListVideoInfo);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Packs every field of the entry at position in mListVideoInfo into a Bundle for the details
     * screen. position must be a valid index in the list's current order, which sorting may have
     * changed since the view last bound it. An empty list throws.
     */
    public void showFilmInfo(int position){
        Bundle bundle = new Bundle();
        bundle.putString(Constants.Remote.VIDEO_ID, mListVideoInfo.get(position).getId());
        bundle.putString(Constants.Remote.VIDEO_NAME, mListVideoInfo.get(position).getName());
        bundle.putString(Constants.Remote.VIDEO_ORIGINAL_NAME, mListVideoInfo.get(position).getOriginalName());
        bundle.putString(Constants.Remote.VIDEO_DESCRIPTION, mListVideoInfo.get(position).getDescription());
        bundle.putString(Constants.Remote.VIDEO_DIRECTOR, mListVideoInfo.get(position).getDirector());
        bundle.putString(Constants.Remote.VIDEO_ACTORS, mListVideoInfo.get(position).getActors());
        bundle.putString(Constants.Remote.VIDEO_YEAR, mListVideoInfo.get(position).getYear());
        bundle.putString(Constants.Remote.VIDEO_GENRES, mListVideoInfo.get(position).getGenres());
        bundle.putString(Constants.Remote.VIDEO_CENSORED, mListVideoInfo.get(position).getCensored());
        bundle.putString(Constants.Remote.VIDEO_COVER, mListVideoInfo.get(position).getCover());
        // toString() is called on the HD flag and both ratings, so each must be non-null for this
        // entry.
        bundle.putString(Constants.Remote.VIDEO_HD, mListVideoInfo.get(position).getHd().toString());
        bundle.putString(Constants.Remote.VIDEO_KINOPOISK, mListVideoInfo.get(position).getRatingKinopoisk().toString());
        // The IMDb rating is stored under the VIDEO_MPAA key. Whatever screen reads the bundle has
        // to look it up by that key.
        bundle.putString(Constants.Remote.VIDEO_MPAA, mListVideoInfo.get(position).getRatingImdb().toString());
        ArrayList<String> list = new ArrayList<>();
        // Each series element is turned into its string form, because a Bundle takes a string
        // array list. A film with no series yields an empty list rather than none.
        for (int i = 0; i < mListVideoInfo.get(position).getSeries().size(); i++) {
            list.add(mListVideoInfo.get(position).getSeries().get(i).toString());
        }
        bundle.putStringArrayList(Constants.Remote.VIDEO_SERIES,list);
        getViewState().showFilmInfo(bundle);
    }

    /**
     * Dispatches on a sort key. The three field sorts reorder mListVideoInfo in place, descending,
     * and return. Reversed falls through to the shared reverse at the end. Film, serial and
     * cartoon reload from the server and return. Unknown keys do nothing.
     */
    public void getVideoSortBy(String sort){
        // mListVideoInfo starts as an empty list and is only assigned response lists checked
        // non-null, so this check does not fail in the shown code.
        if (mListVideoInfo!=null) {
        switch (sort){
            // Breaking instead of returning sends this case to the reverse-and-show steps after
            // the switch. Applying it twice restores the original order.
            case Constants.Remote.VIDEO_SORT_REVERSED: break;
            case Constants.Remote.VIDEO_SORT_BY_GENRE:
                // Sorting is by genre string, descending, via t2 compared with t1. Every entry
                // needs a non-null genre string or the comparison throws. Collections.sort keeps
                // equal genres in their previous relative order.
                Collections.sort(mListVideoInfo, new Comparator<ResultVideoInfo>() {
                    @Override
                    public int compare(ResultVideoInfo t1, ResultVideoInfo t2) {
                        return t2.getGenres().compareTo(t1.getGenres());
                    }
                });
                getViewState().showVideoInfo(mListVideoInfo);
                getViewState().clearEtSearch();
                getViewState().showTextGenre("");
                return;
            // The "director" key orders by director, descending.
            case Constants.Remote.VIDEO_SORT_BY_DIRECTOR:
                Collections.sort(mListVideoInfo, new Comparator<ResultVideoInfo>() {
                    @Override
                    public int compare(ResultVideoInfo t1, ResultVideoInfo t2) {
                        return t2.getDirector().compareTo(t1.getDirector());
                    }
                });
                getViewState().showVideoInfo(mListVideoInfo);
                getViewState().clearEtSearch();
                getViewState().showTextGenre("");
                return;
            // Years are compared as strings, descending: "2005" sorts before "1999". For
            // four-digit years this matches numeric order, but "999" would come before "1999",
            // because '9' is greater than '1'.
            case Constants.Remote.VIDEO_SORT_BY_YEAR:
                Collections.sort(mListVideoInfo, new Comparator<ResultVideoInfo>() {
                    @Override
                    public int compare(ResultVideoInfo t1, ResultVideoInfo t2) {
                        return t2.getYear().compareTo(t1.getYear());
                    }
                });
                getViewState().showVideoInfo(mListVideoInfo);
                getViewState().clearEtSearch();
                getViewState().showTextGenre("");
                return;
            // getVideoAll only starts an asynchronous request. The break then lets the reverse
            // below run on the list currently held. When the response later arrives, the loader
            // replaces the list and redraws it.
            case Constants.Remote.VIDEO_SORT_NO:
                getVideoAll();
                break;
            case Constants.Remote.VIDEO_SORT_FILM:
                getVideoAllFilm();
                return;
            case Constants.Remote.VIDEO_SORT_SERIAL:
                getVideoAllSerial();
                return;
            case Constants.Remote.VIDEO_SORT_MULT:
                // Cartoons are loaded as the movies category filtered by the CartoonAnimation
                // genre, with a fixed header.
                getVideoIsGenre("CartoonAnimation","Мультфильмы");
                return;
            // Any key not matched above leaves the list and the view unchanged.
            default:
                return;
        }
        // Only the reversed and no-sort cases reach this point. It reverses the shared list in
        // place, then redraws it with an empty header.
        Collections.reverse(mListVideoInfo);
        getViewState().showVideoInfo(mListVideoInfo);
        getViewState().clearEtSearch();
        getViewState().showTextGenre("");
        }
    }

    /**
     * Loads the top list. Its header is the same fixed "Топ" text used by getVideoTopMonth and
     * getVideoWatchToday.
     */
    public void getVideoTop(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoTop()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        getViewState().showTextGenre("Топ");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Same flow as getVideoTop against the monthly top request. The view cannot tell the two apart
     * by header text.
     */
    public void getVideoTopMonth(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoTopMonth()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        getViewState().showTextGenre("Топ");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Loads what is being watched today. It also reuses the "Топ" header, so this list shares its
     * title with both top lists.
     */
    public void getVideoWatchToday(){
        getViewState().showProgressBar(true);
        addToUndisposable(mDataManager.getVideoWatchToday()
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe(response -> {
                getViewState().showProgressBar(false);
                if (response.body() != null & response.code() == HttpURLConnection.HTTP_OK){
                    if (response.body().getResults() != null){
                        mListVideoInfo.clear();
                        mListVideoInfo = response.body().getResults();
                        mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                        getViewState().showVideoInfo(mListVideoInfo);
                        getViewState().clearEtSearch();
                        getViewState().showTextGenre("Топ");
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                    mDataManager.login();
                    getViewState().openLoginActivity();
                } else{
                    getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                }
            }, throwable ->{
                getViewState().showProgressBar(false);
                Timber.e(throwable);
                if (ErrorsUtils.isNetworkError(throwable)) {
                    getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                }
            }));
    }

    /**
     * Reports whether list contains the exact string CartoonAnimation, the genre key
     * getVideoSortBy uses for cartoons. The comparison is case-sensitive.
     */
    private boolean isMult(List<String> list){
        // An empty list returns false here without entering the loop. A null list throws on
        // isEmpty().
        if (!list.isEmpty()){
            for (int counter = 0; counter < list.size();counter++){
                // Returns on the first match, so duplicates and the elements after the match are
                // not examined.
                if ( list.get(counter).equals("CartoonAnimation"))
                    return true;
            }
        }
        return false;
    }

}
