/*
 * Exercises LoginActivity on Robolectric for account id 103; submit fills the form, sets the save
 * box and taps the button. On success the tests check for the main screen, a stored session, and a
 * form that is prefilled or empty next time depending on the box. On failure they check for the
 * server's error after a wrong password and for no request at all when a field is empty.
 * activeTokens and the request counter read the server's recorded state, so they show what
 * actually reached it.
 */
package ihor.tv.luganet.feature.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import ihor.tv.luganet.R;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.main.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static ihor.tv.luganet.AppTestSupport.dataManager;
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
public class LoginActivityTest {

    private LoginActivity mActivity;

    @Before
    public void setUp() throws Exception {
        resetUser("103");
        // Each test starts with a fresh activity run through resume.
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String login, String password, boolean save) {
        ((EditText) mActivity.findViewById(R.id.etLogin)).setText(login);
        ((EditText) mActivity.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) mActivity.findViewById(R.id.cbSave)).setChecked(save);
        mActivity.findViewById(R.id.btNext).performClick();
    }

    private static int activeTokens() throws Exception {
        // Sessions the server holds for user 103; one more after a login shows a token was issued.
        return standInState().getJSONObject("users").getJSONObject("103").getInt("active_tokens");
    }

    @Test
    public void rightLoginStoresTheSessionOpensTheMainScreenAndPrefillsTheFormNextTime() throws Exception {
        // Read first so the check compares with the count before this login, whatever earlier
        // tests left.
        int tokens = activeTokens();
        submit("test", "test", true);
        // peek leaves the intent in place so getNextStartedActivity below can take it.
        waitUntil("the main screen", () -> shadowOf(mActivity).peekNextStartedActivity() != null);

        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
        DataManager dataManager = dataManager();
        assertEquals("103", dataManager.getUserId());
        assertEquals(tokens + 1, activeTokens());
        assertFalse(dataManager.getToken().isEmpty());

        // A second LoginActivity shows the saved credentials because the box was ticked.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("test", ((EditText) again.findViewById(R.id.etLogin)).getText().toString());
        assertEquals("test", ((EditText) again.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void untickedSaveLeavesTheFormEmptyAfterExitFromTheDrawer() throws Exception {
        submit("test", "test", false);
        waitUntil("the main screen", () -> shadowOf(mActivity).peekNextStartedActivity() != null);
        // MainActivity is built from the intent LoginActivity started, the same path a real start
        // takes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(mActivity).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tvExit).performClick();

        // The login screen is built from the intent the exit row started, showing what the user
        // sees after logging out.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("", ((EditText) again.findViewById(R.id.etLogin)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndRevertsTheButton() throws Exception {
        Button button = mActivity.findViewById(R.id.btNext);
        // The label is captured before submitting, and the test checks that the button shows it
        // again after the failure.
        String label = button.getText().toString();
        submit("test", "wrong", false);
        waitUntil("the error banner", () -> shownTexts(mActivity).contains("Неверный логин или пароль"));

        assertTrue(button.isEnabled());
        assertEquals(label, button.getText().toString());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        // The failed login leaves the stored token as the empty string.
        assertEquals("", dataManager().getToken());
    }

    @Test
    public void emptyPasswordAsksForBothFieldsWithoutARequest() throws Exception {
        // Count of token requests the server received; if it is unchanged afterwards, the form was
        // rejected before any network call.
        int requests = standInState().getInt("token_requests");
        submit("test", "", false);

        assertTrue(shownTexts(mActivity).contains(mActivity.getString(R.string.enter_r_login_pass)));
        assertEquals(requests, standInState().getInt("token_requests"));
    }
}
