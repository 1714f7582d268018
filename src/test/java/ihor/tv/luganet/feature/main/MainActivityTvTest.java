/*
 * Robolectric tests that drive MainActivity's TV tab for account "104", logged in as "tv". They
 * check what the screen shows and what it writes to the server state that standInState returns.
 * setUp prepares the account and stores the credentials. Each test then either calls open, which
 * waits for the seven-channel list, or builds the activity itself when the first load is meant to
 * fail. The helpers read the channel list, the genre list and the heading by view id. user() reads
 * the account's JSON, so tests can check favourites and ping counts after a tap.
 */
package ihor.tv.luganet.feature.main;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.feature.chanelPlay.activities.PlayChanelActivity;
import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.main.activities.MainActivity;
import ihor.tv.luganet.feature.main.activities.SupportActivity;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity;
import ihor.tv.luganet.services.PingService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static ihor.tv.luganet.AppTestSupport.assertSentToLogin;
import static ihor.tv.luganet.AppTestSupport.dataManager;
import static ihor.tv.luganet.AppTestSupport.goOffline;
import static ihor.tv.luganet.AppTestSupport.login;
import static ihor.tv.luganet.AppTestSupport.resetUser;
import static ihor.tv.luganet.AppTestSupport.shownTexts;
import static ihor.tv.luganet.AppTestSupport.standInState;
import static ihor.tv.luganet.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen with its TV tab, as the app opens it after login with a stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTvTest {

    /**
     * Kept beside mActivity so the ping test can drive the lifecycle through pause, stop and
     * destroy after open.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Account 104 is the one user() reads, so the favourites and ping counts asserted below
        // are all counted from this reset.
        resetUser("104");
        DataManager dataManager = login("tv", "tv");
        // The login and password are stored explicitly because the exit test asserts that both
        // survive logout while the token is cleared.
        dataManager.setUserLogin("tv");
        dataManager.setUserPassord("tv");
    }

    private void open() throws Exception {
        // setup() runs create, start, resume and visible, but the lists load asynchronously, so
        // nothing can be asserted until the wait below passes.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        // Seven is the size of the "all channels" list for this account; the top-button test
        // relies on returning to the same count.
        waitUntil("the channels", () -> count(R.id.rvChanel) == 7);
    }

    private RecyclerView list(int id) {
        return mActivity.findViewById(id);
    }

    private int count(int id) {
        RecyclerView list = list(id);
        // A null adapter counts as zero rows, so waitUntil can poll before the first load has
        // attached an adapter, instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private String heading() {
        return ((TextView) mActivity.findViewById(R.id.tvAllChanel)).getText().toString();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // use only the first few positions, after open or a wait.
        return list(R.id.rvChanel).findViewHolderForAdapterPosition(position).itemView;
    }

    private JSONObject user() {
        try {
            // Checked JSON exceptions are wrapped so user() can be called inside waitUntil
            // lambdas.
            return standInState().getJSONObject("users").getJSONObject("104");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void openingShowsTheChannelsTheNewestVideosAndTheTvGenres() throws Exception {
        open();
        RecyclerView genres = list(R.id.rvCategory);
        // The slider and the genre drawer load separately from the channels, so the test waits for
        // a slider title and all three genre rows.
        waitUntil("slider and genres", () -> shownTexts(mActivity).contains("Кот и мышь") && genres.getChildCount() == 3);

        assertEquals(mActivity.getString(R.string.all_chanel), heading());
        assertTrue(shownTexts(mActivity).contains("Новости 24"));
        // Child 1 is the second genre row, the same row the drawer test taps.
        assertEquals("Спорт", ((TextView) genres.getChildAt(1).findViewById(R.id.tvChanelCategory)).getText().toString());
    }

    @Test
    public void drawerGenreShowsThatGenresChannelsUnderItsTitle() throws Exception {
        open();
        waitUntil("the genres", () -> list(R.id.rvCategory).getChildCount() == 3);
        // Tapping the second genre row reloads the channel list with that genre's three channels
        // and puts the genre's name in the heading.
        list(R.id.rvCategory).getChildAt(1).performClick();
        waitUntil("the sport channels", () -> count(R.id.rvChanel) == 3);

        assertEquals("Спорт", heading());
        assertTrue(shownTexts(mActivity).contains("Спорт Арена"));
        assertFalse(shownTexts(mActivity).contains("Новости 24"));
    }

    @Test
    public void topButtonTogglesBetweenTheTopChannelsAndAllChannels() throws Exception {
        open();
        // The same button toggles: the first tap shows the five top channels, and the second tap
        // below goes back to all seven.
        mActivity.findViewById(R.id.btTop).performClick();
        waitUntil("the top channels", () -> count(R.id.rvChanel) == 5);
        assertEquals(mActivity.getString(R.string.top), heading());

        mActivity.findViewById(R.id.btTop).performClick();
        waitUntil("all channels", () -> count(R.id.rvChanel) == 7);
        assertEquals(mActivity.getString(R.string.all_chanel), heading());
    }

    @Test
    public void rowCheckboxAddsAndRemovesFavouritesAndTheShownFavouritesReload() throws Exception {
        open();
        // The second row is channel id 2, so one tap leaves the favourites as the JSON array [2],
        // with a number and not a string.
        row(1).findViewById(R.id.chFavoriteChanel).performClick();
        waitUntil("the add toast", () -> mActivity.getString(R.string.add_chanel).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[2]", user().getJSONArray("tv_favorites").toString());

        // In the favourites view only the channel just added remains, so row 0 is that channel and
        // its star is already checked.
        mActivity.findViewById(R.id.btFavorite).performClick();
        waitUntil("the favourites", () -> count(R.id.rvChanel) == 1);
        assertEquals(mActivity.getString(R.string.favorite_chanel), heading());
        CompoundButton star = row(0).findViewById(R.id.chFavoriteChanel);
        assertTrue(star.isChecked());

        // Unchecking the star inside the favourites view both removes the channel and reloads the
        // view, which is why the count drops to zero.
        star.performClick();
        waitUntil("the reloaded favourites", () -> count(R.id.rvChanel) == 0);
        assertEquals(mActivity.getString(R.string.del_chanel), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", user().getJSONArray("tv_favorites").toString());
    }

    @Test
    public void tappingAChannelOrTheSliderOpensItsPlayer() throws Exception {
        open();
        // A tap on the second row starts PlayChanelActivity with id "2" and records "2" as the
        // playing channel in DataManager.
        row(1).performClick();
        Intent channel = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PlayChanelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("2", channel.getStringExtra("id_chanel"));
        assertEquals("2", dataManager().getIdChanelIsPlay());

        // A side item of the slider, not the centred one, opens the tapped video.
        RecyclerView slider = list(R.id.imageSlider);
        waitUntil("the slider", () -> slider.getChildCount() > 1);
        View side = slider.getChildAt(0);
        if (slider.getChildAdapterPosition(side) == ((DiscreteScrollView) slider).getCurrentItem()) {
            side = slider.getChildAt(1);
        }
        side.performClick();
        Intent video = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        // getRealPosition maps the infinite adapter's position back into the six videos, and the
        // list holds their ids in slider order. For example, real position 0 expects id "7" and
        // position 4 expects "2".
        int tapped = ((InfiniteScrollAdapter<?>) slider.getAdapter()).getRealPosition(slider.getChildAdapterPosition(side));
        Bundle info = video.getBundleExtra("video_info");
        assertEquals(Arrays.asList("7", "6", "5", "4", "2", "1").get(tapped), info.getString("video_id"));
    }

    @Test
    public void exitKeepsTheSavedLoginAndOpensTheLoginScreenAndFeedbackOpensSupport() throws Exception {
        open();
        // getNextStartedActivity consumes the queued intent, so the exit check below sees the
        // LoginActivity intent and not this one.
        mActivity.findViewById(R.id.tvSend).performClick();
        assertEquals(SupportActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        mActivity.findViewById(R.id.tvExit).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
        DataManager dataManager = dataManager();
        // Exit empties the token but leaves the saved login and password in place.
        assertEquals("", dataManager.getToken());
        assertEquals("tv", dataManager.getUserLogin());
        assertEquals("tv", dataManager.getUserPassword());
    }

    @Test
    public void pingServiceRunsWhileTheScreenLivesAndPingsThePortal() throws Exception {
        open();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the service intent. The test therefore builds PingService from
        // that intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PingService.class.getName(), started.getComponent().getClassName());

        // startCommand is called with flags 0 and start id 1.
        ServiceController<PingService> service = Robolectric.buildService(PingService.class, started).create().startCommand(0, 1);
        // The ping has reached the server once the user's "pings" counter shows 1.
        waitUntil("a ping", () -> user().optInt("pings") == 1);
        // Destroying the screen must stop the service, which Robolectric records as a
        // stopped-service intent.
        mController.pause().stop().destroy();
        assertEquals(PingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void expiredTokenShowsTheErrorClearsTheSessionAndOpensLogin() throws Exception {
        // The token is set before the activity is built, so its first request already meets the
        // expired session; open() is not used because the channels never load.
        dataManager().setToken("expired");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSentToLogin(mActivity);
        assertEquals("tv", dataManager().getUserLogin());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void unreachableServerShowsNoConnection() throws Exception {
        // Going offline before the build makes the screen's first request fail.
        goOffline();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String message = mActivity.getString(R.string.server_not_connection);
        waitUntil("the no-connection banner", () -> shownTexts(mActivity).contains(message));
    }
}
