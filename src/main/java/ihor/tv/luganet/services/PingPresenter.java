/*
 * Sends requests through the inherited mDataManager without waiting on them: a public ping and a
 * video statistics call that only code inside the class can use. Each subscription is handed to
 * addToUndisposable from the base presenter. Both the success and the error callbacks are empty,
 * so the reply and any failure are dropped. The fields come from the app component in inject().
 */
package ihor.tv.luganet.services;

import ihor.tv.luganet.App;
import ihor.tv.luganet.base.BasePresenter;
import ihor.tv.luganet.utils.ThreadSchedulers;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class PingPresenter extends BasePresenter  {

    public PingPresenter() {}

    @Override
    protected void inject() {
        // ping() reads mDataManager, so it relies on this injection having run first.
        App.getAppComponent().inject(this);
    }

    public void ping() {
        addToUndisposable(mDataManager
                .ping()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(responseBody -> {
                }, throwable -> {
                }));
    }

    private void setStatisticVideo(final String videoID) {
        addToUndisposable(mDataManager
                .setStatisticVideo(videoID)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
}
