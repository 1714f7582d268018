/*
 * Shows one video's details, plays it and hosts its extras on a single screen. onCreate copies the
 * intent's info bundle into mInfo, a list that everything else reads by position, then fills the
 * text views and asks PlayVideoPresenter to load either series data or quality data. The presenter
 * answers through the PlayVideoView callbacks, which start playback, fill the screenshot slider
 * and open the choice dialogs. Share, complaint, description and screenshot taps open dialogs or a
 * chooser built from mInfo, and a WebView loads a Disqus thread keyed by the video id. Back-button
 * and orientation handling depend on the player's current state.
 */
package ihor.tv.luganet.feature.videoPlay.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.feature.videoPlay.adapters.SliderAdapter;
import ihor.tv.luganet.feature.videoPlay.presenters.PlayVideoPresenter;
import ihor.tv.luganet.feature.videoPlay.views.PlayVideoView;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ItemClickSupport;
import ihor.tv.luganet.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayVideoActivity extends BaseActivity implements PlayVideoView {
    /**
     * Screenshot URLs in the same order as the slider's items, so a click position can index this
     * list directly; addSlider replaces it wholesale.
     */
    List<String> listSlider = new ArrayList<>();
    private SliderAdapter sliderAdapter;
    @BindView(R.id.tvSeason)
    AppCompatButton tvSeason;
    @BindView(R.id.tvMPAA)
    AppCompatTextView tvMPAA;
    @BindView(R.id.tvCensored)
    AppCompatTextView tvCensored;
    @BindView(R.id.tvActor)
    AppCompatTextView tvActor;
    @BindView(R.id.tvСomplaint)
    AppCompatButton tvComplaint;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivLogoVideo)
    AppCompatImageView mIvLogoVideo;
    @BindView(R.id.videoplayerVideo)
    VideoPlayerFilm mVideoPlayerFilm;
    @BindView(R.id.tvNameVideo)
    AppCompatTextView mTvNameVideo;
    @BindView(R.id.tvGenreTimeDateVideo)
    AppCompatTextView mTvGenreTimeDateVideo;
    @BindView(R.id.tvDirector)
    AppCompatTextView mTvDirector;
    @BindView(R.id.tvHd)
    AppCompatTextView mTvHd;
    @BindView(R.id.tvKinopoisk)
    AppCompatTextView mTvKinopoisk;
    @BindView(R.id.tvDescription)
    AppCompatTextView mTvDescription;
    @InjectPresenter
    PlayVideoPresenter mPlayVideoPresenter;
    @BindView(R.id.rvSlider)
    RecyclerView rvSlider;
    @BindView(R.id.disqus)
    WebView disqus;
    /**
     * Thirteen strings from the intent bundle in fixed order: id, name, original name,
     * description, director, actors, year, genres, censored flag, cover path, HD flag, rating,
     * MPAA. It stays null until getDataFromIntentAndShowInfo fills it.
     */
    private ArrayList<String> mInfo;
    /**
     * Time of the latest landscape change in milliseconds, used to space out automatic fullscreen.
     */
    private long lastAutoFullscreenTime = 0;
    /**
     * True until the first automatic fullscreen; nothing here sets it back, so the automatic
     * switch happens at most once per activity instance.
     */
    private boolean isFulscreen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.play_video_activity);
        super.onCreate(savedInstanceState);
        // Must run before the Disqus block below, which reads mInfo.get(0).
        getDataFromIntentAndShowInfo();
        setPlayerStyle();
        initRvSlider();

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subject is the cover-path link alone; the body puts the name, that link, the
                // description and the presenter's current video link each on its own line.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String stringShare = "http://aportal.example/" + mInfo.get(9);
                String textShare = mInfo.get(1) + "\nhttp://aportal.example/" + mInfo.get(9) + "\n" + mInfo.get(3) + "\n" + mPlayVideoPresenter.getLinkVideo();
                share.putExtra(Intent.EXTRA_SUBJECT, stringShare);
                share.putExtra(Intent.EXTRA_TEXT, textShare);

                // The video name serves as the chooser title.
                startActivity(Intent.createChooser(share, mInfo.get(1)));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialigComplaints();
            }
        });

        // The clicked position indexes listSlider, so the slider adapter and listSlider must hold
        // the same items in the same order.
        ItemClickSupport.addTo(rvSlider).setOnItemClickListener(
                (recyclerView, position, v) -> {
                    final DialogPlus dialog = DialogPlus.newDialog(this)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setContentBackgroundResource(R.color.transparent100)
                            .setContentHolder(new ViewHolder(R.layout.dialog_slider))
                            .setExpanded(true)
                            .create();
                    dialog.show();
                    AppCompatImageView ivSlide = dialog.getHolderView().findViewById(R.id.ivSlid);
                    Picasso.with(this)
                            .load(listSlider.get(position))
                            .into(ivSlide);
                    // Tapping either the image or the surrounding holder view closes the preview.
                    ivSlide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.getHolderView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
        );

        // Large and extra-large screens get a fixed 450 dp player height; other sizes keep the
        // height from the layout.
        if (isTablet(this)) {
            mVideoPlayerFilm.getLayoutParams().height = ViewUtil.dpToPx(450);
        }
        // The Disqus thread is keyed by the video id, which is index 0 of mInfo.
        String html = getHtmlComment(mInfo.get(0), "your-disqus-shortname");
        final WebSettings settings = disqus.getSettings();
        // JavaScript has to be on because the page is only a script that fetches the Disqus embed;
        // the plain WebViewClient makes the WebView load followed links itself.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        disqus.requestFocusFromTouch();
        disqus.setWebViewClient(new WebViewClient());
        disqus.setWebChromeClient(new WebChromeClient());
        disqus.loadData(html, "text/html", null);
        disqus.clearFocus();

    }

    @Override
    public void openRegistrationActivity() {
        // Registration requests open the same login screen as openLoginActivity.
        super.openLoginActivity();
    }

    @Override
    public void playVideo(String linkVideo, String title) {
        // setUp gives the player its URL and title before startVideo; after that the presenter
        // receives the video id with the fixed value 100.
        mVideoPlayerFilm.setUp(linkVideo, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        mVideoPlayerFilm.startVideo();
        mPlayVideoPresenter.addVideoNotEnded(mInfo.get(0), 100L);
    }

    private void getDataFromIntentAndShowInfo() {
        Intent intent = getIntent();
        // Without the info bundle, no view is filled and no presenter load starts.
        if (intent.getBundleExtra(Constants.Remote.VIDEO_INFO) == null) return;
        else {
            mInfo = new ArrayList<>();
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_ID));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_NAME));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_ORIGINAL_NAME));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_DESCRIPTION));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_DIRECTOR));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_ACTORS));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_YEAR));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_GENRES));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_CENSORED));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_COVER));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_HD));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_KINOPOISK));
            mInfo.add(intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getString(Constants.Remote.VIDEO_MPAA));
            showVideoInfo();

            // More than one entry in the series list selects serial mode: the slider is hidden,
            // full serial info is requested and the button opens the episode dialog. Otherwise the
            // slider is shown, single-video info is requested and the button opens the quality
            // dialog. A list of three series takes the first branch; a list of one takes the
            // second.
            if (intent.getBundleExtra(Constants.Remote.VIDEO_INFO).getStringArrayList(Constants.Remote.VIDEO_SERIES).size() > 1) {
                showRvSlider(false);
                mPlayVideoPresenter.getVideoSerialAllInfoFromId(mInfo.get(0));
                tvSeason.setText("Выбрать сезон");
                tvSeason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPlayVideoPresenter.showDialogSerial();
                    }
                });
            } else {
                showRvSlider(true);
                mPlayVideoPresenter.getVideoInfoFromId(mInfo.get(0));
                tvSeason.setText("Выбрать качество");
                tvSeason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPlayVideoPresenter.showDialigQuality();
                    }
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showVideoInfo() {
        // Only the text fields are guarded by this null check; the description click listener
        // below is attached either way.
        if (mInfo != null) {
            // The cover image is loaded from the site root joined with the relative path at index
            // 9.
            Picasso.with(this)
                    .load("http://aportal.example/" + mInfo.get(9))
                    .into(mIvLogoVideo);
            mTvNameVideo.setText(mInfo.get(1));
            mTvGenreTimeDateVideo.setText("Жанр: " + mInfo.get(7) + "/" + mInfo.get(6) + " год.");
            mTvDirector.setText(getResources().getString(R.string.director) + mInfo.get(4));
            // Only the exact string "1" counts as HD; "0", "true" or an empty string all show SD.
            if (mInfo.get(10).equals("1")) {
                mTvHd.setText(getResources().getString(R.string.hd) + " HD");
            } else {
                mTvHd.setText(getResources().getString(R.string.hd) + " SD");
            }

            mTvKinopoisk.setText(getResources().getString(R.string.kinipoisk) + mInfo.get(11));
            mTvDescription.setText("Описание: " + mInfo.get(3));
            tvMPAA.setText(getResources().getString(R.string.mma) + mInfo.get(12));
            // Same rule as the HD flag: only "1" shows the +18 restriction.
            if (mInfo.get(8).equals("1")) {
                tvCensored.setText("Возрастные ограничения: +18");
            } else {
                tvCensored.setText("Возрастные ограничения: нет");
            }
            tvActor.setText("Актеры: " + mInfo.get(5));
        }

        // Opens a dialog with the full description and the video name in its title; tapping the
        // text closes it.
        mTvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DialogPlus dialog = DialogPlus.newDialog(PlayVideoActivity.this)
                        .setContentHolder(new ViewHolder(R.layout.dialog_film_des))
                        .setExpanded(true)
                        .create();
                dialog.show();
                AppCompatTextView tvTitle = dialog.getHolderView().findViewById(R.id.tvTitle);
                AppCompatTextView tvDesc = dialog.getHolderView().findViewById(R.id.tvDesc);

                tvDesc.setText(mInfo.get(3));
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tvTitle.setText("Описание (" + mInfo.get(1) + ")");
            }
        });

    }

    @Override
    public void showErrorDialog(String errorMessage) {
        showAlertError(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void addSlider(List<String> screenshots) {
        sliderAdapter.addSeries(screenshots);
        // listSlider is replaced by the latest list, so click lookups use the same list the
        // adapter just received.
        listSlider = screenshots;
    }

    @Override
    public void showRvSlider(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden slider takes up no layout space.
        if (isShow) rvSlider.setVisibility(View.VISIBLE);
        else rvSlider.setVisibility(View.GONE);
    }

    @Override
    public void openLoginActivity() {
        super.openLoginActivity();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen while the player is playing, preparing, paused, completed or in
        // error. In the NORMAL state it presses the player's own back button instead. Any other
        // state leaves the press unhandled.
        if (mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING ||
                mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL ||
                mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE ||
                mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE ||
                mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_ERROR)
            super.onBackPressed();
        else if (mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL)
            mVideoPlayerFilm.backButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever this screen leaves the
        // foreground, including when the share chooser opens.
        JZVideoPlayer.releaseAllVideos();
    }

    private void setPlayerStyle() {
        // A zero-height layout keeps the bottom progress bar inside the player but gives it no
        // visible space.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mVideoPlayerFilm.bottomProgressBar.setLayoutParams(lp);
    }

    private boolean isSetProgresPar=true;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape is handled; turning back to portrait changes nothing here.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Enter fullscreen automatically while playing, at most once per 3 seconds
                if (System.currentTimeMillis() - lastAutoFullscreenTime > 3000
                        && isFulscreen && mVideoPlayerFilm.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                    // Pressing the player's own fullscreen button runs the same transition as a
                    // user tap; isFulscreen then blocks any further automatic switch.
                    mVideoPlayerFilm.fullscreenButton.performClick();
                    isFulscreen = false;
                }
                // The timestamp updates on every landscape change, even when no switch happened,
                // so quick changes keep pushing the window back. For example, landscape at 10000
                // ms after one at 8000 ms is skipped (2000 ≤ 3000), and the next window then
                // starts from 10000.
                lastAutoFullscreenTime = System.currentTimeMillis();
                break;
        }
    }

    @Override
    public void showDialigSerial(List<String> listSerial) {
        // Each entry shows as plain text; the tapped position, not the text, goes to playSerial,
        // so it refers to an index in the list the presenter passed in.
        ArrayAdapter<String> dialigAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_list_item_1, listSerial);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(dialigAdapter)
                .setHeader(R.layout.dialog_header)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        mPlayVideoPresenter.playSerial(position);
                        dialog.dismiss();
                    }
                })
                .setExpanded(true)
                .create();
        dialog.show();
        AppCompatTextView tvHeaderText = dialog.getHeaderView().findViewById(R.id.tvTitle);
        tvHeaderText.setText("Выбор серий (" + mInfo.get(1) + ")");
    }

    @Override
    public void showDialigQuality(List<String> listQuality) {
        // Same dialog shape as the serial picker, but the position goes to playQuality.
        ArrayAdapter<String> dialigAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_list_item_1, listQuality);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(dialigAdapter)
                .setHeader(R.layout.dialog_header)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        mPlayVideoPresenter.playQuality(position);
                        dialog.dismiss();
                    }
                })
                .setExpanded(true)
                .create();
        dialog.show();
        AppCompatTextView tvHeaderText = dialog.getHeaderView().findViewById(R.id.tvTitle);
        tvHeaderText.setText("Выбор качества: (" + mInfo.get(1) + ")");

    }

    @Override
    public void showDialigComplaints() {
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_complaint))
                .setExpanded(true)
                .create();
        dialog.show();
        AppCompatTextView tvTitle = dialog.getHolderView().findViewById(R.id.tvTitle);
        tvTitle.setText("Возникли проблемы?\n" +
                "Сообщите нам об этом!");
        RadioButton rbVideoOk = dialog.getHolderView().findViewById(R.id.rbVideoOk);
        RadioButton rbAudioOk = dialog.getHolderView().findViewById(R.id.rbAudioOk);
        AppCompatButton btnComplaint = dialog.getHolderView().findViewById(R.id.btСomplaint);
        btnComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter gets the video id and the checked state of both radio buttons as
                // they are at tap time, not when the dialog opened.
                mPlayVideoPresenter.setComplaints(mInfo.get(0), rbVideoOk.isChecked(), rbAudioOk.isChecked());
                dialog.dismiss();
            }
        });
    }

    private void initRvSlider() {
        // Horizontal and not reversed, so screenshots scroll left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // Created once here; addSlider calls into it, so it must exist before the presenter
        // delivers screenshots.
        sliderAdapter = new SliderAdapter(this);
        rvSlider.setLayoutManager(layoutManager);
        rvSlider.setAdapter(sliderAdapter);
    }


    public static Boolean isTablet(Context context) {
        // The mask keeps only the size bits. LARGE (3) and XLARGE (4) pass, while SMALL (1) and
        // NORMAL (2) do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Both values are escaped before they go into single-quoted JS strings. The embed script is
     * loaded over https from the shortname's disqus.com host and attached to head, or to body
     * if there is no head.
     */
    public String getHtmlComment(String identifier, String shortname) {
        // The disqus_thread div is where the embed script renders the thread, and the identifier
        // ties the comments to this video.
        String html = "<div id='disqus_thread'></div>"
                + "<script type='text/javascript'>"
                + "var disqus_identifier = '" + escapeJs(identifier) + "';"
                + "var disqus_shortname = '" + escapeJs(shortname) + "'; "
                + "(function() { "
                + "var dsq = document.createElement('script'); dsq.type = 'text/javascript'; dsq.async = true;"
                + "dsq.src = 'https://' + disqus_shortname + '.disqus.com/embed.js';"
                + "(document.getElementsByTagName('head')[0] || document.getElementsByTagName('body')[0]).appendChild(dsq); })();"
                + "</script>";
        return html;
    }

    // Escapes a value placed inside a single-quoted JavaScript string in inline HTML
    private static String escapeJs(String value) {
        // A null value stays null, and string concatenation then writes the text null into the
        // script, as in var disqus_identifier = 'null';
        if (value == null) return null;
        // Backslashes are doubled first so that the backslashes added by later replacements are
        // not doubled again. A quote becomes \' and < becomes \x3c, so the value can neither end
        // the string nor close the script tag; for example, a'b becomes a\'b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("<", "\\x3c")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
