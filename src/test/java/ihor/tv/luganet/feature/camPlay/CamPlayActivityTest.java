/*
 * Checks that CamPlayActivity, started with a video_link extra taken from the server's answer for
 * camera 103 after logging in as video, hands that link to the JZVideoPlayer in its layout. The
 * player must end up registered as the current one and in the preparing state.
 */
package ihor.tv.luganet.feature.camPlay;

import android.content.Intent;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.camPlay.activities.CamPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static ihor.tv.luganet.AppTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The camera player as CameraFragment starts it: with the link the portal gave for a camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CamPlayActivityTest {

    @Test
    public void playerIsSetUpWithThePortalsLinkAndStarted() throws Exception {
        String link = login("video", "video").getVideoLink("103").blockingGet().body().getResults();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamPlayActivity.class)
                .putExtra("video_link", link);
        CamPlayActivity activity = Robolectric.buildActivity(CamPlayActivity.class, intent).setup().get();

        JZVideoPlayer player = activity.findViewById(R.id.videoplayer);
        // Pins the link the server returned, so a failure below points at the activity rather than
        // at the request.
        assertEquals("http://media.example/stream/video/103/index.m3u8", link);
        assertEquals(link, JZMediaManager.getCurrentDataSource());
        assertSame(player, JZVideoPlayerManager.getCurrentJzvd());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
    }
}
