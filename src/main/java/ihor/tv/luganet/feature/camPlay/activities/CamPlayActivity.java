package ihor.tv.luganet.feature.camPlay.activities;

import android.os.Bundle;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.feature.camPlay.presenters.CamPlayPresenter;
import ihor.tv.luganet.feature.camPlay.views.CamPlayView;
import ihor.tv.luganet.utils.Constants;

/**
 * Plays one camera stream. CameraFragment starts it with the stream URL in the "video_link" extra.
 */
public class CamPlayActivity extends BaseActivity implements CamPlayView {

    @InjectPresenter
    CamPlayPresenter mCamPlayPresenter;

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard mVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, which binds the @BindView fields from it.
        setContentView(R.layout.cam_play_activity);
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(Constants.Remote.VIDEO_LINK);
        if (url != null) {
            mVideoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            mVideoPlayer.startVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves fullscreen first; only a press outside fullscreen closes the screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
