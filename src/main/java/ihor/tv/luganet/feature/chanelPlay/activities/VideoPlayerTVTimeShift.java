package ihor.tv.luganet.feature.chanelPlay.activities;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Player used by PlayChanelActivity (R.id.videoplayer). The activity drives pause/resume for time
 * shift through the inherited startButton, so no behaviour is changed here. The (Context)
 * constructor is also what JiaoZi uses to create the fullscreen copy.
 */
public class VideoPlayerTVTimeShift extends JZVideoPlayerStandard {

    public VideoPlayerTVTimeShift(Context context) {
        super(context);
    }

    public VideoPlayerTVTimeShift(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
