/*
 * Background service that pings the server through the injected DataManager as soon as it is
 * started, then every 10 seconds on a java.util.Timer thread until it is destroyed. Each request's
 * subscription is kept in a CompositeDisposable. onDestroy cancels the timer and then clears the
 * CompositeDisposable. Replies and errors are ignored. Starting the service again replaces the
 * timer rather than adding a second one.
 */
package ihor.tv.luganet.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.util.Log;

import ihor.tv.luganet.App;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.ThreadSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PingService extends Service {

    @Inject
    DataManager mDataManager;
    private Timer mPingTimer;
    private PingTask pingTask;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public PingService() {
        // Injection runs in the constructor, so mDataManager is set before the first timer tick
        // calls ping().
        App.getAppComponent().inject(this);    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startPingTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPingTimer();
        // clear() disposes the current subscriptions but leaves the composite usable, unlike
        // dispose().
        mCompositeDisposable.clear();
    }

    public void startPingTimer() {
        // Cancels any earlier timer first, so a second onStartCommand still leaves one ping every
        // 10 seconds, not two.
        cancelPingTimer();
        mPingTimer = new Timer();
        pingTask = new PingTask();
        // Delay 0 makes the first ping immediate. Later runs follow 10000 ms apart under Timer's
        // fixed-delay rule.
        mPingTimer.schedule(pingTask, 0, 10000L);
    }

    public void cancelPingTimer() {
        if (mPingTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startPingTimer always
            // creates a new one.
            mPingTimer.cancel();
        }

        if (pingTask != null) {
            pingTask.cancel();
        }
    }

    public class PingTask extends TimerTask {
        @Override
        public void run() {
            ping();
            Log.wtf("ping", "1");
        }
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
                .subscribe(responseBody -> {

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    protected void addToUndisposable(@NonNull Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
