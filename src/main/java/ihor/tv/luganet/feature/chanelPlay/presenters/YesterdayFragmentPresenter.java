/*
 * Fetches the programme guide for the channel that the DataManager reports as playing and hands
 * the entries to YesterdayFragmentView. When an entry is chosen, it asks for that entry's stream
 * link and tells the view to play it. getEpgYesterday fills mEpgList and playEpg indexes it by
 * position, so playEpg depends on an earlier successful load. Both requests read the response code
 * the same way: a 200 with a body delivers data, a 401 starts a login and opens the login screen,
 * and any other code shows a generic error.
 */
package ihor.tv.luganet.feature.chanelPlay.presenters;

import com.arellomobile.mvp.InjectViewState;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;
import ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ErrorsUtils;
import ihor.tv.luganet.utils.HelperUtils;
import ihor.tv.luganet.utils.ThreadSchedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import timber.log.Timber;

@InjectViewState
public class YesterdayFragmentPresenter extends BasePresenter<YesterdayFragmentView> {


    /**
     * Stays null until a response arrives whose results are non-null; each later such response
     * replaces it rather than merging into it.
     */
    private ArrayList<ResultEpg> mEpgList;

    @Override
    protected void inject() {
        // Has the app component fill mDataManager, mContext and the bus that the request methods
        // below read.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

    }

    public void getEpgYesterday(){
        // The spinner is switched on before the request, and both the success handler and the
        // error handler switch it off first, so every outcome hides it.
        getViewState().showProgressBar(true);
        // The query bounds are decimal strings that end at the helper's value and start
        // DAY_TO_SECOND earlier; with a helper result of 5000 and a constant of 1000 the request
        // asks for "4000" to "5000".
        addToUndisposable(mDataManager.getEpgFromTime(
                mDataManager.getIdChanelIsPlay(),
                String.valueOf(HelperUtils.getDateUnixTimeTodayFrom() - Constants.Remote.DAY_TO_SECOND),
                String.valueOf(HelperUtils.getDateUnixTimeTodayFrom()))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(epgResponse -> {
                    getViewState().showProgressBar(false);
                    // A 200 with a null body fails this test and lands in the generic error
                    // branch, not the 401 branch; a 200 whose results are null leaves both
                    // mEpgList and the view unchanged.
                    if(epgResponse.code() == HttpURLConnection.HTTP_OK & epgResponse.body() != null){
                        if(epgResponse.body().getResults() != null) {
                            mEpgList = epgResponse.body().getResults();
                            getViewState().addEpg(epgResponse.body().getResults());
                        }
                    }else if(epgResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    }else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }
                }, throwable -> {
                    getViewState().showProgressBar(false);
                    Timber.e(throwable);
                    // Failures that are not network errors are only logged, so the user sees the
                    // spinner disappear with no message.
                    if (ErrorsUtils.isNetworkError(throwable)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                })
        );

    }

    public void playEpg(int position){
        // position indexes mEpgList, so getEpgYesterday must already have stored results and
        // position must lie in 0..size-1; otherwise the lookup throws before any request is sent.
        addToUndisposable(mDataManager.getEpgLink(mEpgList.get(position).getId())
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(urlEpgResponse -> {
                    if(urlEpgResponse.code() == HttpURLConnection.HTTP_OK & urlEpgResponse.body() != null){
                        if(urlEpgResponse.body().getResults() != null) {
                            getViewState().playEpg(urlEpgResponse.body().getResults());
                        }
                    }else if(urlEpgResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.dialog_error_title));
                        mDataManager.login();
                        getViewState().openLoginActivity();
                    }else {
                        getViewState().showErrorDialog(mContext.getResources().getString(R.string.something_wrong));
                    }

                }, throwable -> {
                    getViewState().showProgressBar(false);
                    Timber.e(throwable);
                    if (ErrorsUtils.isNetworkError(throwable)) {
                        getViewState().showErrorDialog(mContext.getString(R.string.server_not_connection));
                    }
                })
        );

    }

    public void setReminder(String time){
        mDataManager.setReminderText(time);
    }
}
