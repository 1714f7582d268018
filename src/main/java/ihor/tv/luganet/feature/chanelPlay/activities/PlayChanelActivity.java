/*
 * Screen that plays one TV channel and lets the user switch channels, pick programme guide
 * entries, pause a live stream and send a complaint. On creation it reads the channel id from the
 * intent and builds the yesterday/today/tomorrow pager and the horizontal channel icon list. It
 * then asks PlayChanelPresenter for the user's channels and for the stream link of that channel.
 * Results arrive through the PlayChanelView methods, such as addChanel, play and pauseTime. Guide
 * fragments call playEpg or playEpgYesterday to start a recording with seek controls shown, while
 * play starts a live stream with them hidden. Presses on the player's start button drive a
 * pause/resume cycle that rewrites the stream URL with a timeshift offset.
 */
package ihor.tv.luganet.feature.chanelPlay.activities;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;
import ihor.tv.luganet.feature.chanelPlay.adapters.ChanelIconAdapter;
import ihor.tv.luganet.feature.chanelPlay.adapters.ViewPagerAdapter;
import ihor.tv.luganet.feature.chanelPlay.fragments.TodayFragment;
import ihor.tv.luganet.feature.chanelPlay.fragments.TomorrowFragment;
import ihor.tv.luganet.feature.chanelPlay.fragments.YesterdayFragment;
import ihor.tv.luganet.feature.chanelPlay.presenters.PlayChanelPresenter;
import ihor.tv.luganet.feature.chanelPlay.views.PlayChanelView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ItemClickSupport;

import java.util.List;

import timber.log.Timber;

public class PlayChanelActivity extends BaseActivity implements PlayChanelView, TodayFragment.PlayEpgListenerTodayFragment,
        YesterdayFragment.PlayEpgListenerYesterdayFragment {

    @InjectPresenter
    PlayChanelPresenter mPlayChanelPresenter;

    @BindView(R.id.videoplayer)
    VideoPlayerTVTimeShift mVideoPlayerTV;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.rvChanelIcon)
    RecyclerView mRvChanelIcon;

    @BindView(R.id.pbChanelIcon)
    ProgressBar mPbChanelIcon;

    @BindView(R.id.tvСomplaint)
    AppCompatButton btComplaint;

    private TodayFragment mTodayFragment;
    private ChanelIconAdapter mChanelIconAdapter;

    /**
     * Channel id read from the launching intent; it is used both to request the stream link and to
     * tag complaints.
     */
    private String mIdChanel = "";
    private OrientationEventListener m_sensorEventListener;
    long lastAutoFullscreenTime=0;
    long lastAutoFullscreenTime1=0;
    /**
     * Starts true and is cleared after the first automatic fullscreen switch in
     * onConfigurationChanged.
     */
    boolean isFulscreen=true;

    ViewPagerAdapter mAdapter;

    /**
     * Value from the last pauseTime call, divided by 1000. Zero means none has arrived yet, and in
     * that case resuming skips the URL rewrite.
     */
    private long time_now=0;
    private long time_startPausa=0;
    private long time_stopPausa=0;
    /**
     * True between the first and second press on the start button; play also resets it.
     */
    private boolean pausa=false;

    private boolean isPausaOn =false;
    private boolean isPausaTimeLong =false;
    private String name="";
    /**
     * URL last passed to play; the resume logic rewrites this value.
     */
    private String link="";
    /**
     * The timeshift_abs-N segment most recently written into link, kept so the next resume can
     * replace it in place.
     */
    private String timeshift_abs="";


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.play_chanel_activity);
        super.onCreate(savedInstanceState);

        // The fragment must exist before initViewPager registers its callback, and the channel id
        // must be read before getChanelLinkPlay uses it.
        mTodayFragment = new TodayFragment();
        getDataFromIntent();
        setPlayerStyle();
        initViewPager();
        initRecyclerViewChanelIcon();

        mPlayChanelPresenter.getAllUserChanel();
        mPlayChanelPresenter.getChanelLinkPlay(mIdChanel);

        // Tapping a channel icon passes its adapter position to the presenter, then tells the
        // pager adapter to refresh the guide pages.
        ItemClickSupport.addTo(mRvChanelIcon).setOnItemClickListener((parent, position, v) -> {
            mPlayChanelPresenter.playChanelUpdateEpg(position);
            mAdapter.updateEpgFragment();
        });

        btComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialigComplaints();
            }
        });

        mVideoPlayerTV.startButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // First press: ask the presenter for network time, which comes back
                        // through pauseTime, and note when the pause began.
                        if (!pausa) {
                            mPlayChanelPresenter.getNtpTime();
                            pausa = true;
                            time_startPausa = System.currentTimeMillis();
                        } else {
                            time_stopPausa = System.currentTimeMillis();
                            // Resume the stream shifted back by the seconds spent paused
                            if (time_now !=0) {
                                if (link.contains("timeshift_abs")) {
                                    // Worked example: time_now 1,000,000 and a 30,999 ms pause
                                    // give 30 seconds after integer division, so the segment
                                    // becomes timeshift_abs-999970. The current millis divided by
                                    // 100000000 is appended to the end of the URL.
                                    play(link.replace(timeshift_abs, "timeshift_abs-" + (time_now - (time_stopPausa - time_startPausa) / 1000)) + System.currentTimeMillis() / 100000000, "Запись");
                                    // The new segment is recorded so the next resume can find and
                                    // replace it in the updated link.
                                    timeshift_abs = "timeshift_abs-" + (time_now - (time_stopPausa - time_startPausa) / 1000);
                                    Timber.wtf("timeshift_abs");
                                }
                                // play stores the rewritten URL in link, and that URL now contains
                                // timeshift_abs. So once an index link has been resumed, later
                                // resumes take the branch above.
                                if (link.contains("index")) {
                                    play(link.replace("index", "timeshift_abs-" + (time_now - (time_stopPausa - time_startPausa) / 1000)) + System.currentTimeMillis() / 100000000, "Запись");
                                    timeshift_abs = "timeshift_abs-" + (time_now - (time_stopPausa - time_startPausa) / 1000);
                                    Timber.wtf("index");
                                }
                                Timber.wtf((time_stopPausa - time_startPausa) / 1000 + "  секугд");
                            }
                            // pausa is cleared even when time_now is zero, so the next press
                            // starts a fresh pause.
                            pausa = false;
                        }
                    }
                    break;
                }
                // Returning false leaves the event unconsumed, so the start button's own touch
                // handling still runs after this bookkeeping.
                return false;
            }
        });
    }

    @Override
    public void showProgressBar(boolean isVisible) {
        mPbChanelIcon.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showErrorDialog(String error) {
        showAlertError(error);
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void openLoginActivity() {
        super.openLoginActivity();
    }

    @Override
    public void play(String url, String name) {

        Timber.wtf(url);
        this.link=url;
        // The media manager's video size is set to fixed values before each setUp; playEpg and
        // playEpgYesterday do the same.
        JZMediaManager.instance().currentVideoWidth = 720;
        JZMediaManager.instance().currentVideoHeight = 1280;
        mVideoPlayerTV.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, name);
        mVideoPlayerTV.startVideo();
        // Live playback hides the seek bar and time labels, whereas the guide playback methods
        // show them.
        mVideoPlayerTV.progressBar.setVisibility(View.INVISIBLE);
        mVideoPlayerTV.currentTimeTextView.setVisibility(View.INVISIBLE);
        mVideoPlayerTV.totalTimeTextView.setVisibility(View.INVISIBLE);
        mVideoPlayerTV.backButton.setVisibility(View.INVISIBLE);
        // Any new stream ends a pending pause, so the next start-button press begins a new one.
        pausa=false;
    }

    @Override
    public void addChanel(List<ResultChanel> allChanel) {
        mChanelIconAdapter.addChanel(allChanel);
    }

    @Override
    public void pauseTime(long time) {
        // Both branches store the value divided by 1000, which the resume arithmetic treats as
        // seconds; only the first call also sets isPausaOn.
        if (isPausaOn) {
            time_now = time / 1000;
        } else {
            time_now = time / 1000;
            isPausaOn =true;
        }

    }

    /**
     * Plays a guide entry chosen on the today page with seek bar and time labels visible;
     * initViewPager registers it as TodayFragment's callback.
     */
    @Override
    public void playEpg(String url) {
        JZMediaManager.instance().currentVideoWidth = 720;
        JZMediaManager.instance().currentVideoHeight = 1280;
        mVideoPlayerTV.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "Запись");
        mVideoPlayerTV.startVideo();
        mVideoPlayerTV.progressBar.setVisibility(View.VISIBLE);
        mVideoPlayerTV.currentTimeTextView.setVisibility(View.VISIBLE);
        mVideoPlayerTV.totalTimeTextView.setVisibility(View.VISIBLE);
        mVideoPlayerTV.backButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In the listed states the activity closes. In the normal state the player's back button
        // is clicked. Any other state ignores the press.
        if (mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
                || mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING
                || mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL
                || mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE
                || mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE
                || mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_ERROR
        ){
            super.onBackPressed();
        }else {
            if (mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL){
                mVideoPlayerTV.backButton.performClick();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released whenever the activity pauses, so leaving the screen stops
        // playback.
        JZVideoPlayer.releaseAllVideos();
    }

    private void getDataFromIntent() {
        mIdChanel = getIntent().getStringExtra(Constants.ActivityIntentKeys.ID_CHANEL);
    }

    private void setPlayerStyle() {
    }

    private void initViewPager() {
        // The today page starts recordings through this reference to playEpg.
        mTodayFragment.registerCallBack(this::playEpg);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new YesterdayFragment(), getResources().getString(R.string.yesterday));
        mAdapter.addFragment(mTodayFragment, getResources().getString(R.string.today));
        mAdapter.addFragment(new TomorrowFragment(), getResources().getString(R.string.tomorrow));

        mViewPager.setAdapter(mAdapter);
        mTabs.setupWithViewPager(mViewPager);
        // Page 1 is today, because the pages are added in the order yesterday, today, tomorrow.
        selectPage(1);
    }

    private void selectPage(int pageIndex) {
        // Tab strip and pager are moved together so both show the same selected page.
        mTabs.setScrollPosition(pageIndex, 0, true);
        mViewPager.setCurrentItem(pageIndex);
    }

    private void initRecyclerViewChanelIcon() {
        // Horizontal, non-reversed layout for the scrolling row of channel icons.
        LinearLayoutManager manager = new LinearLayoutManager(PlayChanelActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mChanelIconAdapter = new ChanelIconAdapter(PlayChanelActivity.this);
        mRvChanelIcon.setLayoutManager(manager);
        mRvChanelIcon.setAdapter(mChanelIconAdapter);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Ignore repeated landscape changes within 3 seconds
            if ((System.currentTimeMillis() - lastAutoFullscreenTime>3000)&&isFulscreen)

                if ( mVideoPlayerTV.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING)
                {mVideoPlayerTV.fullscreenButton.performClick();
                    // Clearing the flag keeps later landscape changes from clicking the fullscreen
                    // button again.
                    isFulscreen=false;}

            // The timestamp is refreshed on every landscape change, even when no click happened,
            // so each change restarts the 3-second window.
            lastAutoFullscreenTime = System.currentTimeMillis();}



    }

    /**
     * Same playback setup as playEpg, reached through the YesterdayFragment listener interface.
     */
    @Override
    public void playEpgYesterday(String url) {
        JZMediaManager.instance().currentVideoWidth = 720;
        JZMediaManager.instance().currentVideoHeight = 1280;
        mVideoPlayerTV.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "Запись");
        mVideoPlayerTV.startVideo();
        mVideoPlayerTV.progressBar.setVisibility(View.VISIBLE);
        mVideoPlayerTV.currentTimeTextView.setVisibility(View.VISIBLE);
        mVideoPlayerTV.totalTimeTextView.setVisibility(View.VISIBLE);
        mVideoPlayerTV.backButton.setVisibility(View.INVISIBLE);
    }

    public void showDialigComplaints(){
        DialogPlus dialog = DialogPlus.newDialog(PlayChanelActivity.this)
                .setContentHolder(new ViewHolder(R.layout.dialog_complaint_iptv))
                .setExpanded(true)
                .create();

        dialog.show();
        AppCompatTextView tvTitle = dialog.getHolderView().findViewById(R.id.tvTitle);
        tvTitle.setText("Возникли проблемы?\n" +
                "Сообщите нам об этом!");

        final RadioButton rbVideoOk = dialog.getHolderView().findViewById(R.id.rbVideoOk);
        final RadioButton rbAudioOk = dialog.getHolderView().findViewById(R.id.rbAudioOk);
        final RadioButton rbEpgOk = dialog.getHolderView().findViewById(R.id.rbEpgOk);

        // This local button from the dialog layout shadows the activity's btComplaint field.
        AppCompatButton btComplaint = dialog.getHolderView().findViewById(R.id.btСomplaint);
        btComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Sends the channel id and the three check states as they stand when the button is
               // pressed, then closes the dialog.
               mPlayChanelPresenter.setComplaintsIPTV(mIdChanel, rbVideoOk.isChecked(),
                       rbAudioOk.isChecked(), rbEpgOk.isChecked());
               dialog.dismiss();

            }
        });
    }
}
