/*
 * Robolectric tests for MainActivity's video tab for account "105", on a phone-sized screen. setUp
 * logs in and builds the main screen, and openTab selects the tab and waits for the eight titles
 * of ALL in portal order. Each test then taps a drawer entry, the spinner, the search box or the
 * top dialog, and polls the grid's titles and the tvVideoGenre heading with expect or waitUntil,
 * because every action reloads asynchronously. Favourites and view statistics are read from the
 * server's JSON state or prepared beforehand through DataManager.
 */
package ihor.tv.luganet.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.main.activities.MainActivity;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video tab of the main screen against the stand-in (account "video", id 105). The screen is
 * a phone's, tall enough for the drawer's genre rows below its sort controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class VideoTabTest {

    /** The stand-in's movie library in its order (by id). */
    private static final List<String> ALL = Arrays.asList("Тихий берег", "Весёлые каникулы", "Ночной поезд",
            "Участок", "Соседи", "Лесные приключения", "Кот и мышь", "Последний рубеж");

    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Account 105 is the one favourites() reads, so the favourite arrays asserted below start
        // from this reset.
        resetUser("105");
        login("video", "video");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openTab() throws Exception {
        click(R.id.navigation_video);
        // Waiting for the exact list means every later expect starts from portal order, not from a
        // partly loaded grid.
        waitUntil("all videos", () -> names().equals(ALL));
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
    }

    private GridView grid() {
        return mActivity.findViewById(R.id.gvVideoInfo);
    }

    private List<String> names() {
        return gridNames(grid());
    }

    private String heading() {
        return text(mActivity.findViewById(R.id.tvVideoGenre), R.id.tvVideoGenre);
    }

    /** Waits until the grid shows exactly these names, in this order. */
    private void expect(String what, String... names) throws Exception {
        waitUntil(what, () -> names().equals(Arrays.asList(names)));
    }

    private View card(int position) throws Exception {
        GridView grid = grid();
        // The grid's children cover only the visible items, so child index is position minus
        // getFirstVisiblePosition. For example, card(3) with first visible 0 waits for at least
        // four children and returns child 3.
        waitUntil("card " + position, () -> grid.getChildCount() > position - grid.getFirstVisiblePosition());
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    @Test
    public void selectingTheTabShowsAllVideosAndTheMovieGenres() throws Exception {
        openTab();
        for (String genre : Arrays.asList("Драма", "Комедия", "Детектив", "Мультфильмы")) {
            // Each movie genre row is only looked up in the drawer, not clicked.
            drawerRow(mActivity, genre);
        }
        // The sleep and the idle wait give the spinner's first layout time to fire its selection
        // listener. The list must still be unfiltered afterwards, with an empty heading.
        Thread.sleep(500);
        waitUntil("idle", () -> true);
        assertEquals("the spinner's first layout must not filter the list", ALL, names());
        assertEquals("", heading());
    }

    @Test
    public void drawerGenreShowsItsVideosAndAllShowsEverythingAgain() throws Exception {
        openTab();
        drawerRow(mActivity, "Детектив").performClick();
        expect("detective videos", "Ночной поезд", "Участок");
        assertEquals("Детектив", heading());

        // The drawer's "all" entry drops the genre filter and clears the heading.
        click(R.id.tvAllChanelNd);
        expect("all videos again", ALL.toArray(new String[0]));
        assertEquals("", heading());
    }

    @Test
    public void searchStartsFromTheThirdLetter() throws Exception {
        openTab();
        EditText search = mActivity.findViewById(R.id.etSearch);
        // Two letters start no search, so after the pause the grid still shows all eight titles.
        search.setText("по");
        Thread.sleep(300);
        waitUntil("idle", () -> true);
        assertEquals(ALL, names());

        // "поезд" matches only one title, and the heading switches to the search label.
        search.setText("поезд");
        expect("the match", "Ночной поезд");
        assertEquals(mActivity.getString(R.string.search), heading());
    }

    @Test
    public void cardStarAddsAndRemovesAFavouriteAndTheFavouriteButtonListsThem() throws Exception {
        openTab();
        // Card 3 is "Участок", id "4" in ALL's order; here the favourites hold ids as JSON
        // strings.
        card(3).findViewById(R.id.chFavoriteVideo).performClick();
        waitUntil("added", () -> mActivity.getString(R.string.add_video).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"4\"]", favourites());

        click(R.id.btFavorite);
        // The favourites view lists only that video, so card(0) below is the same card and its
        // star removes it.
        expect("favourites", "Участок");
        assertEquals(mActivity.getString(R.string.favorite_chanel), heading());

        card(0).findViewById(R.id.chFavoriteVideo).performClick();
        waitUntil("removed", () -> mActivity.getString(R.string.del_video).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", favourites());
    }

    private String favourites() throws Exception {
        return standInState().getJSONObject("users").getJSONObject("105").getJSONArray("video_favorites").toString();
    }

    @Test
    public void notEndedButtonListsTheVideosLeftUnfinished() throws Exception {
        // blockingGet waits until video 5 is recorded as not ended, at 1200, before the tab loads.
        dataManager().addVideoNotEnded("5", 1200L).blockingGet();
        openTab();
        click(R.id.btNotEnded);
        expect("not ended", "Соседи");
        assertEquals("Недосмотренное видео", heading());
        // Cards of unfinished videos show the tvNotEn marker.
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.tvNotEn).getVisibility());
    }

    @Test
    public void topDialogShowsTopTodayAndMonth() throws Exception {
        // Watched today more often than any other video was ever, the least watched film comes
        // first in today's top (other tests record views too).
        JSONArray views = standInState().getJSONArray("media_info");
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < views.length(); i++) {
            counts.merge(views.getJSONObject(i).getString("media_id"), 1, Integer::sum);
        }
        counts.remove("8");
        // The loop runs from 0 to the maximum inclusive, so video 8 gets one view more than the
        // most-watched other video has in all. For example, a maximum of 3 adds 4 views.
        for (int i = 0; i <= counts.values().stream().max(Integer::compare).orElse(0); i++) {
            dataManager().setStatisticVideo("8").blockingGet();
        }
        openTab();
        chooseTop("Топ просмотров");
        // The overall top holds all eight films, ranked over all time; only its first and last
        // entries are checked.
        waitUntil("top", () -> names().size() == 8 && names().get(0).equals("Весёлые каникулы"));
        assertEquals("Последний рубеж", names().get(7));
        assertEquals("Топ", heading());

        chooseTop("Топ просмотров день");
        // The daily top lists six videos, led by video 8 after the views added above.
        waitUntil("today", () -> names().size() == 6 && names().get(0).equals("Последний рубеж"));

        chooseTop("Топ просмотров месяц");
        expect("month (added in the last 31 days)", "Весёлые каникулы", "Кот и мышь", "Участок", "Соседи",
                "Тихий берег", "Лесные приключения");
    }

    private void chooseTop(String title) throws Exception {
        click(R.id.btTop);
        // The one-element array lets the lambda store the view it found, since a lambda cannot
        // assign a local variable.
        TextView[] item = new TextView[1];
        waitUntil("the top dialog", () -> (item[0] = find(mActivity.getWindow().getDecorView(), title)) != null);
        ListView list = (ListView) item[0].getParent();
        // performItemClick with the view's position runs the dialog list's item listener as a tap
        // would.
        list.performItemClick(item[0], list.getPositionForView(item[0]), 0);
    }

    private static TextView find(View view, String text) {
        // Requiring a ListView parent keeps the search from matching a view with the same text
        // outside the dialog's list. The walk is depth-first and returns the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getParent() instanceof ListView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void drawerSortsOrderTheGridAndTheReverseIconsTurnItAround() throws Exception {
        openTab();
        // The first tap on a sort entry orders the grid descending. The reverse icon beside it,
        // ivFilterRevers2 for director and ivFilterRevers4 for year, flips the order to ascending.
        click(R.id.tvSortDirector);
        expect("by director, descending", "Кот и мышь", "Весёлые каникулы", "Соседи", "Лесные приключения",
                "Последний рубеж", "Участок", "Ночной поезд", "Тихий берег");
        click(R.id.ivFilterRevers2);
        expect("by director, ascending", "Тихий берег", "Ночной поезд", "Участок", "Последний рубеж",
                "Лесные приключения", "Соседи", "Весёлые каникулы", "Кот и мышь");

        // Switching to another sort after a reversal starts descending again.
        click(R.id.tvSortGenre);
        expect("by genres, descending", "Кот и мышь", "Лесные приключения", "Соседи", "Весёлые каникулы",
                "Тихий берег", "Последний рубеж", "Ночной поезд", "Участок");

        click(R.id.tvSortYear);
        expect("by year, descending", "Соседи", "Весёлые каникулы", "Лесные приключения", "Тихий берег",
                "Участок", "Кот и мышь", "Ночной поезд", "Последний рубеж");
        click(R.id.ivFilterRevers4);
        expect("by year, ascending", "Последний рубеж", "Ночной поезд", "Кот и мышь", "Участок",
                "Тихий берег", "Лесные приключения", "Весёлые каникулы", "Соседи");

        // The no-sort entry restores the portal's order.
        click(R.id.tvNoSort);
        expect("the portal's order again", ALL.toArray(new String[0]));
    }

    @Test
    public void spinnerFiltersFilmsSerialsAndCartoons() throws Exception {
        openTab();
        Spinner menu = mActivity.findViewById(R.id.spMenu);
        // Robolectric's setSelection(int) calls the listener itself before the layout calls it
        // again, so two loads race; the two-argument form selects once, as a pick from the list.
        menu.setSelection(1, false);
        expect("serials", "Участок", "Соседи", "Кот и мышь");
        assertEquals("Сериалы", heading());

        menu.setSelection(2, false);
        expect("cartoons", "Лесные приключения", "Кот и мышь");
        assertEquals("Мультфильмы", heading());

        menu.setSelection(0, false);
        expect("films", "Тихий берег", "Весёлые каникулы", "Ночной поезд", "Лесные приключения", "Последний рубеж");
        assertEquals("Фильмы", heading());
    }

    @Test
    public void tappingACardOpensThePlayerWithThatVideo() throws Exception {
        openTab();
        // Sorting by year first puts "Соседи", id "5", at position 0, so the intent's extras are
        // known in advance.
        click(R.id.tvSortYear);
        expect("by year", "Соседи", "Весёлые каникулы", "Лесные приключения", "Тихий берег",
                "Участок", "Кот и мышь", "Ночной поезд", "Последний рубеж");
        // performItemClick runs the grid's item listener for position 0 as a tap would.
        grid().performItemClick(card(0), 0, 0);

        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        Bundle info = next.getBundleExtra("video_info");
        assertEquals("5", info.getString("video_id"));
        assertEquals("Соседи", info.getString("video_name"));
        // The player gets this video's series ids "1" to "4" in the "video_series" list.
        assertEquals(Arrays.asList("1", "2", "3", "4"), info.getStringArrayList("video_series"));
    }

    @Test
    public void expiredSessionShowsTheErrorAndOpensTheLoginScreen() throws Exception {
        openTab();
        // The token expires only after the tab has loaded, so it is the reload from the "all"
        // entry that meets the expired session.
        dataManager().setToken("expired");
        click(R.id.tvAllChanelNd);
        assertSentToLogin(mActivity);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void serverDownShowsNoConnection() throws Exception {
        goOffline();
        // Going offline before the tab is selected makes its first load fail. The grid stays
        // empty, and the progress bar is no longer shown.
        click(R.id.navigation_video);
        String message = mActivity.getString(R.string.server_not_connection);
        waitUntil("the banner", () -> shownTexts(mActivity).contains(message));
        assertEquals(0, grid().getCount());
        assertFalse(mActivity.findViewById(R.id.pbFilmInfo).isShown());
    }
}
