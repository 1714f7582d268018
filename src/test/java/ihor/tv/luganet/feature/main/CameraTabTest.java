/*
 * Drives the camera tab of MainActivity logged in as video. openTab taps the bottom navigation
 * item and waits for all four camera names. expect polls the grid's names against a list, and card
 * waits for a grid child before returning it. Tests cover genre filtering from the drawer, adding
 * and removing a favourite, opening the player, and the expired-session and offline paths.
 * favourites() reads user 105's list from the server's recorded state.
 */
package ihor.tv.luganet.feature.main;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.camPlay.activities.CamPlayActivity;
import ihor.tv.luganet.feature.main.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static ihor.tv.luganet.AppTestSupport.assertSentToLogin;
import static ihor.tv.luganet.AppTestSupport.dataManager;
import static ihor.tv.luganet.AppTestSupport.drawerRow;
import static ihor.tv.luganet.AppTestSupport.goOffline;
import static ihor.tv.luganet.AppTestSupport.gridNames;
import static ihor.tv.luganet.AppTestSupport.login;
import static ihor.tv.luganet.AppTestSupport.resetUser;
import static ihor.tv.luganet.AppTestSupport.shownTexts;
import static ihor.tv.luganet.AppTestSupport.standInState;
import static ihor.tv.luganet.AppTestSupport.text;
import static ihor.tv.luganet.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera tab of the main screen against the stand-in (account "video", id 105), on a phone's
 * screen tall enough for the drawer's genre rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CameraTabTest {

    /**
     * The grid's names, in order, when no genre is chosen.
     */
    private static final List<String> ALL = Arrays.asList("Центральная площадь", "Набережная", "Озеро Светлое",
            "Горный перевал");

    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        resetUser("105");
        login("video", "video");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openTab() throws Exception {
        mActivity.findViewById(R.id.navigation_video_camera).performClick();
        expect("all cameras", ALL);
    }

    private GridView grid() {
        return mActivity.findViewById(R.id.gvCameraInfo);
    }

    private void expect(String what, List<String> names) throws Exception {
        // List.equals checks order and length, so an extra, missing or reordered card keeps the
        // wait going.
        waitUntil(what, () -> gridNames(grid()).equals(names));
    }

    private String heading() {
        return text(mActivity.findViewById(R.id.tvCameraGenre), R.id.tvCameraGenre);
    }

    private View card(int position) throws Exception {
        // Grid children exist only once laid out, so the wait needs more attached children than
        // the position.
        waitUntil("card " + position, () -> grid().getChildCount() > position);
        // getChildAt indexes attached children, which match adapter positions here while the grid
        // is at its top.
        return grid().getChildAt(position);
    }

    @Test
    public void tabListsTheCamerasAndTheDrawerRowsListAGenreOrAllAgain() throws Exception {
        openTab();
        // Looked up without a tap, to check that the drawer also lists this genre.
        drawerRow(mActivity, "Город");
        drawerRow(mActivity, "Природа").performClick();
        expect("nature cameras", Arrays.asList("Озеро Светлое", "Горный перевал"));
        assertEquals("Природа", heading());

        // The all row clears the genre filter, and the heading returns to the all-channels string.
        mActivity.findViewById(R.id.tvAllChanelNd).performClick();
        expect("all cameras again", ALL);
        assertEquals(mActivity.getString(R.string.all_chanel), heading());
    }

    @Test
    public void cardStarAddsAndRemovesTheCameraFromTheFavourites() throws Exception {
        openTab();
        // Card 1, the second camera, is id 102 on the server.
        View star = card(1).findViewById(R.id.chFavoriteVideo);
        star.performClick();
        waitUntil("added", () -> mActivity.getString(R.string.add_video).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"102\"]", favourites());

        // A second tap on the same star removes the camera again.
        star.performClick();
        waitUntil("removed", () -> mActivity.getString(R.string.del_video).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", favourites());
    }

    private String favourites() throws Exception {
        return standInState().getJSONObject("users").getJSONObject("105").getJSONArray("video_favorites").toString();
    }

    @Test
    public void tappingACameraOpensThePlayerWithItsLink() throws Exception {
        openTab();
        drawerRow(mActivity, "Природа").performClick();
        expect("nature cameras", Arrays.asList("Озеро Светлое", "Горный перевал"));
        // Position 1 of the nature list is its second camera, whose link carries id 104.
        grid().performItemClick(card(1), 1, 0);
        waitUntil("the player", () -> shadowOf(mActivity).peekNextStartedActivity() != null);

        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CamPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://media.example/stream/video/104/index.m3u8", next.getStringExtra("video_link"));
    }

    @Test
    public void expiredSessionShowsTheErrorAndOpensTheLoginScreen() throws Exception {
        openTab();
        // The token is changed after the tab has loaded, so only the tap's link request carries
        // it.
        dataManager().setToken("expired");
        grid().performItemClick(card(0), 0, 0);
        assertSentToLogin(mActivity);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void serverDownShowsNoConnection() throws Exception {
        // Taken offline before the tab is opened, so the camera list request fails.
        goOffline();
        mActivity.findViewById(R.id.navigation_video_camera).performClick();
        String message = mActivity.getString(R.string.server_not_connection);
        waitUntil("the banner", () -> shownTexts(mActivity).contains(message));
        // getCount is the adapter's count, so no cameras were loaded at all.
        assertEquals(0, grid().getCount());
    }
}
