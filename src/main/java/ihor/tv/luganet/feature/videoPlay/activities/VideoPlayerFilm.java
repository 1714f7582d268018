package ihor.tv.luganet.feature.videoPlay.activities;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Player used by PlayVideoActivity (R.id.videoplayerVideo). Only the inherited behaviour is used.
 * The (Context) constructor is also what JiaoZi uses to create the fullscreen copy.
 */
public class VideoPlayerFilm extends JZVideoPlayerStandard {

    public VideoPlayerFilm(Context context) {
        super(context);
    }

    public VideoPlayerFilm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
