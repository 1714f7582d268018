package ihor.tv.luganet;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.data.remote.models.stalker.autorization.AutorizationToken;
import ihor.tv.luganet.di.components.DaggerAppComponent;
import ihor.tv.luganet.di.modules.AppModule;
import ihor.tv.luganet.di.modules.OfflineRetrofitModule;
import ihor.tv.luganet.feature.login.activities.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app tests share: the stand-in's state, a login as the app does it, waiting for the io
 * work while the main looper delivers results, and what a screen shows.
 */
public final class AppTestSupport {

    private static final String STAND_IN = "http://media.example/__stand-in/";

    private AppTestSupport() {
    }

    /**
     * Clears one account's favourites, not-ended marks, pings and statistics on the stand-in.
     */
    public static void resetUser(String userId) throws IOException {
        request("POST", STAND_IN + "reset?user=" + userId);
    }

    public static JSONObject standInState() throws Exception {
        return new JSONObject(request("GET", STAND_IN + "state"));
    }

    /**
     * Logs in through the app's own DataManager and stores the session as the login screen does.
     */
    public static DataManager login(String login, String password) {
        DataManager dataManager = dataManager();
        AutorizationToken token = dataManager.getToken(login, password).blockingGet().body();
        dataManager.setToken(token.getAccessToken());
        dataManager.setUserId(token.getUserId());
        return dataManager;
    }

    public static DataManager dataManager() {
        return new DataManager();
    }

    /**
     * Rebuilds the app component with an HTTP client whose host lookups fail, as on a phone
     * without network.
     */
    public static void goOffline() throws Exception {
        Field component = App.class.getDeclaredField("sAppComponent");
        component.setAccessible(true);
        component.set(null, DaggerAppComponent.builder()
                .appModule(new AppModule(RuntimeEnvironment.getApplication()))
                .retrofitModule(new OfflineRetrofitModule())
                .build());
    }

    /**
     * Idles the main looper until the condition holds, for at most 10 s.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the activity opens the login screen, then checks the error banner and that the
     * session was cleared: what the app does on a 401.
     */
    public static void assertSentToLogin(Activity activity) throws InterruptedException {
        waitUntil("the login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shownTexts(activity).contains(activity.getString(R.string.dialog_error_title)));
        assertEquals("", dataManager().getToken());
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The names on the cards of the video or camera tab's grid, in order; empty before the grid is there.
     */
    public static List<String> gridNames(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
            names.add(text(grid.getAdapter().getView(i, null, grid), R.id.tvVideoName));
        }
        return names;
    }

    /**
     * The row of the main screen's drawer that shows the title, once it is there.
     */
    public static View drawerRow(Activity activity, String title) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.rvCategory);
        View[] row = new View[1];
        waitUntil("drawer row " + title, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (text(rows.getChildAt(i), R.id.tvChanelCategory).equals(title)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * The texts of all visible text views of the activity's window, banners included.
     */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String request(String method, String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
