/*
 * Robolectric tests for PlayVideoActivity as opened from the main screen's video tab for account
 * "107", logged in as "player". tapInVideoTab finds the video's position in the grid adapter's
 * list and clicks it. start builds the player screen from the intent that click queued, and
 * assertPlaying waits until the VideoPlayerFilm has the expected URL and is preparing. The dialog
 * helpers read and pick entries of the quality or episode list, and the image helpers check
 * Picasso-loaded pictures by the colour of one pixel. What playback records on the server, such as
 * not-ended marks, view statistics and claims, is read from the JSON state.
 */
package ihor.tv.luganet.feature.videoPlay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import ihor.tv.luganet.R;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.main.activities.MainActivity;
import ihor.tv.luganet.feature.main.adapters.GvVideoAdapter;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity;
import ihor.tv.luganet.feature.videoPlay.activities.VideoPlayerFilm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static ihor.tv.luganet.AppTestSupport.dataManager;
import static ihor.tv.luganet.AppTestSupport.goOffline;
import static ihor.tv.luganet.AppTestSupport.login;
import static ihor.tv.luganet.AppTestSupport.resetUser;
import static ihor.tv.luganet.AppTestSupport.shownTexts;
import static ihor.tv.luganet.AppTestSupport.standInState;
import static ihor.tv.luganet.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayVideoActivityTest {

    /**
     * The base of every stream link; tests append the video id and the path of a film, quality or
     * episode.
     */
    private static final String STREAM = "http://media.example/stream/video/";

    private MainActivity mMain;
    private PlayVideoActivity mActivity;
    private VideoPlayerFilm mPlayer;

    @Before
    public void setUp() throws Exception {
        resetUser("107");
        login("player", "player");
    }

    /**
     * Taps the video in the main screen's video tab, which lists all the user's videos, and keeps
     * the intent that tap starts.
     */
    private void tapInVideoTab(String videoId) throws Exception {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mMain.findViewById(R.id.navigation_video).performClick();
        // Idling lets the tab start its load before the adapter's list is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is fetched once and then polled, so the wait relies on the adapter filling this
        // same list object.
        List<ResultVideoInfo> shown = ((GvVideoAdapter) ((GridView) mMain.findViewById(R.id.gvVideoInfo)).getAdapter()).getList();
        waitUntil("video " + videoId + " in the list", () -> shown.stream().anyMatch(v -> v.getId().equals(videoId)));
        int position = 0;
        while (!shown.get(position).getId().equals(videoId)) position++;
        ((GridView) mMain.findViewById(R.id.gvVideoInfo)).performItemClick(null, position, position);
    }

    private void start() {
        // start must follow tapInVideoTab: it takes the player intent that the tap queued on the
        // main screen.
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        mPlayer = mActivity.findViewById(R.id.videoplayerVideo);
    }

    private void open(String videoId, String url) throws Exception {
        tapInVideoTab(videoId);
        start();
        assertPlaying(url);
    }

    private void assertPlaying(String url) throws Exception {
        // dataSourceObjects is checked first, because the player has no URL until a source is set.
        waitUntil("playback of " + url, () -> mPlayer.dataSourceObjects != null && url.equals(mPlayer.getCurrentUrl()));
        assertEquals(VideoPlayerFilm.CURRENT_STATE_PREPARING, mPlayer.currentState);
    }

    /** The entries of the DialogPlus list on screen, its header left out. */
    private List<String> dialogList() {
        ListView list = find(mActivity.getWindow().getDecorView(), ListView.class);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) != null) items.add(list.getItemAtPosition(i).toString());
        }
        return items;
    }

    private void pick(String entry) {
        ListView list = find(mActivity.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals against the entry string, and each match is clicked.
            if (entry.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Only shown views count, so the first visible ListView in a depth-first walk is taken,
        // which is the open dialog's list.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the view shows the stand-in's image for that path (one colour per path). */
    private static boolean showsImage(ImageView view, String path) {
        // The colour is opaque, and each channel is 0x40 ORed with seven bits of the path's hash,
        // so every channel lies between 0x40 and 0x7F. Pixel (1, 1) is read, just inside the
        // corner.
        int colour = 0xFF000000 | 0x404040 | (path.hashCode() & 0x7F7F7F);
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1) == colour;
    }

    /** As waitUntil, with the main looper's clock going on: Picasso delivers in timed batches. */
    private static void waitForImage(String what, BooleanSupplier shown) throws InterruptedException {
        // Up to 100 rounds, each with 100 ms of real sleep for the loader's threads and 100 ms of
        // looper time for Picasso's batched delivery, about ten seconds in all.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The final check repeats the condition, so a timeout fails with the name of what was
        // awaited.
        assertTrue("timed out waiting for " + what, shown.getAsBoolean());
    }

    private static JSONObject user() {
        try {
            return standInState().getJSONObject("users").getJSONObject("107");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> statistics() throws Exception {
        JSONArray all = standInState().getJSONArray("media_info");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            // media_info holds every user's views, so only entries for user 107 are kept.
            if (all.getJSONObject(i).getString("user_id").equals("107")) ids.add(all.getJSONObject(i).getString("media_id"));
        }
        return ids;
    }

    @Test
    public void showsTheInfoOfTheTappedVideo() throws Exception {
        tapInVideoTab("3");
        start();
        List<String> texts = shownTexts(mActivity);

        assertTrue(texts.contains("Ночной поезд"));
        // The genre line joins the genres with ", " and adds the year after "/".
        assertTrue(texts.contains("Жанр: Детектив, Драма/2008 год."));
        assertTrue(texts.contains(mActivity.getString(R.string.director) + "Виктор Громов"));
        assertTrue(texts.contains("Актеры: Сергей Орлов, Елена Зайцева"));
        assertTrue(texts.contains(mActivity.getString(R.string.hd) + " SD"));
        assertTrue(texts.contains(mActivity.getString(R.string.kinipoisk) + "7.9"));
        assertTrue(texts.contains(mActivity.getString(R.string.mma) + "7.6"));
        assertTrue(texts.contains("Возрастные ограничения: +18"));
        assertTrue(texts.contains("Описание: «Ночной поезд» (2008): детектив, драма."));
        ImageView cover = mActivity.findViewById(R.id.ivLogoVideo);
        waitForImage("the cover", () -> showsImage(cover, "/screenshots/covers/3.jpg"));
    }

    @Test
    public void filmPlaysItsLinkShowsItsScreenshotsAndSwitchesQuality() throws Exception {
        open("1", STREAM + "1/index.m3u8");

        RecyclerView slider = mActivity.findViewById(R.id.rvSlider);
        // The film has three screenshots. The wait also needs more than one laid-out child, so
        // child 1 exists to be tapped.
        waitUntil("the screenshots", () -> slider.getAdapter().getItemCount() == 3 && slider.getChildCount() > 1);
        // Tapping the second screenshot shows it large, so the large view must show the picture
        // for 2.jpg.
        slider.getChildAt(1).performClick();
        ImageView large = mActivity.findViewById(R.id.ivSlid);
        waitForImage("the large screenshot", () -> showsImage(large, "/screenshots/1/2.jpg"));
        large.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The qualities were asked for with the film's info, before the screenshots arrived.
        mActivity.findViewById(R.id.tvSeason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("480 (Хорошоее качество)", "720 (Отличное качество)", "1080 (Отличное качество)",
                "4К (Ультра высокое качество)"), dialogList());
        // Choosing the third quality entry switches the source to the q6 path of the same film.
        pick("1080 (Отличное качество)");
        assertPlaying(STREAM + "1/q6/index.m3u8");
    }

    @Test
    public void serialPlaysItsFirstEpisodeAndThePickedOne() throws Exception {
        open("4", STREAM + "4/episode/1/index.m3u8");
        // A serial hides the screenshot slider, and the same tvSeason button opens an episode list
        // instead of qualities.
        assertEquals(View.GONE, mActivity.findViewById(R.id.rvSlider).getVisibility());

        mActivity.findViewById(R.id.tvSeason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Episodes are numbered across seasons, so "Сезон 2: Серия 5" plays episode path 5.
        assertEquals(List.of("Сезон 1: Серия 1", "Сезон 1: Серия 2", "Сезон 1: Серия 3", "Сезон 2: Серия 4",
                "Сезон 2: Серия 5", "Сезон 2: Серия 6"), dialogList());
        pick("Сезон 2: Серия 5");
        assertPlaying(STREAM + "4/episode/5/index.m3u8");
    }

    @Test
    public void startRecordsTheVideoAsNotEndedAndPostsTheStatistic() throws Exception {
        open("5", STREAM + "5/episode/1/index.m3u8");
        waitUntil("the not-ended mark", () -> user().optJSONObject("not_ended").has("5"));
        assertEquals(100, user().getJSONObject("not_ended").getLong("5"));
        // The start also posted a view of video 5 for this user.
        assertTrue(statistics().contains("5"));
    }

    @Test
    public void complaintPostsTheChoicesAndToastsTheResult() throws Exception {
        open("2", STREAM + "2/index.m3u8");
        mActivity.findViewById(R.id.tvСomplaint).performClick();
        // Only the video is rated bad; the sound is sent as "good" without being touched.
        mActivity.findViewById(R.id.rbVideoBad).performClick();
        mActivity.findViewById(R.id.btСomplaint).performClick();
        waitUntil("the toast", () -> "Оценка учтена".equals(ShadowToast.getTextOfLatestToast()));

        JSONArray claims = standInState().getJSONArray("claims");
        JSONObject claim = claims.getJSONObject(claims.length() - 1);
        assertEquals("2", claim.getString("id"));
        assertEquals("bad", claim.getString("video"));
        assertEquals("good", claim.getString("sound"));
    }

    @Test
    public void shareSendsNameCoverDescriptionAndLink() throws Exception {
        open("1", STREAM + "1/index.m3u8");
        mActivity.findViewById(R.id.ivShare).performClick();

        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        // Sharing starts a chooser, and the ACTION_SEND intent travels inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text joins the name, the full cover URL, the description and the stream link
        // with newlines.
        assertEquals("Тихий берег\nhttp://aportal.example/screenshots/covers/1.jpg\n«Тихий берег» (2015): драма.\n"
                + STREAM + "1/index.m3u8", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void commentsLoadTheThreadOfTheVideo() throws Exception {
        tapInVideoTab("6");
        start();
        // The comments view gets an HTML page as data. Its script names the thread by the video
        // id.
        String page = shadowOf((WebView) mActivity.findViewById(R.id.disqus)).getLastLoadData().data;
        assertTrue(page, page.contains("var disqus_identifier = '6';"));
        assertTrue(page, page.contains("dsq.src = 'https://' + disqus_shortname + '.disqus.com/embed.js';"));
    }

    @Test
    public void expiredTokenStillPlaysButRecordsNothing() throws Exception {
        tapInVideoTab("8");
        // The token expires after the tab has loaded, so only the player's own requests meet the
        // expired session.
        dataManager().setToken("expired");
        start();
        assertPlaying(STREAM + "8/index.m3u8");
        // The pause and the idle give the failing requests time to finish. Playback still starts,
        // nothing is recorded, and no login screen is opened.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(user().getJSONObject("not_ended").has("8"));
        assertFalse(statistics().contains("8"));
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void serverDownShowsTheConnectionError() throws Exception {
        tapInVideoTab("1");
        // Going offline after the tap lets the grid load. Only the player's request fails, so the
        // player never gets a source.
        goOffline();
        start();
        waitUntil("the error banner", () -> shownTexts(mActivity)
                .contains(mActivity.getString(R.string.server_not_connection)));
        assertNull(mPlayer.dataSourceObjects);
    }
}
