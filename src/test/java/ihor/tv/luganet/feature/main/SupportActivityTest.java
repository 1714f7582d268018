/*
 * Robolectric tests for SupportActivity as reached from the main screen's drawer. setUp logs in as
 * "player" and keeps the intent that the drawer's "send" entry starts, and open builds the support
 * screen from that intent. send types the phone and message, presses send, and picks a recipient
 * in the MaterialDialog that appears. Success tests compare the newest entry of the server's
 * "support_requests" array with what was typed. Failure tests check the error banner and that the
 * form keeps its text.
 */
package ihor.tv.luganet.feature.main;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.main.activities.MainActivity;
import ihor.tv.luganet.feature.main.activities.SupportActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static ihor.tv.luganet.AppTestSupport.goOffline;
import static ihor.tv.luganet.AppTestSupport.login;
import static ihor.tv.luganet.AppTestSupport.shownTexts;
import static ihor.tv.luganet.AppTestSupport.standInState;
import static ihor.tv.luganet.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    /**
     * Built in setUp and reused by open, so the support screen gets exactly the extras the main
     * screen put into its intent.
     */
    private Intent mIntent;
    private SupportActivity mActivity;
    private EditText mPhone;
    private EditText mMessage;

    /** Taps the drawer's "send" entry on the main screen and keeps the intent it starts. */
    @Before
    public void setUp() {
        login("player", "player");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvSend).performClick();
        mIntent = shadowOf(main).getNextStartedActivity();
    }

    private void open() {
        mActivity = Robolectric.buildActivity(SupportActivity.class, mIntent).setup().get();
        mPhone = mActivity.findViewById(R.id.etPhoneSupport);
        mMessage = mActivity.findViewById(R.id.etTextSupport);
    }

    /** Types the phone digit by digit into the masked field and the message, then sends to one recipient. */
    private void send(String digits, String message, String recipient) throws Exception {
        // The mask turns the digits 0501234567 into "+38 (050) 123-45-67", the text the first test
        // checks.
        for (char digit : digits.toCharArray()) mPhone.append(String.valueOf(digit));
        mMessage.setText(message);
        mActivity.findViewById(R.id.btSend).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog lay out its recycler rows, so they can be clicked
        // by child index.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < dialog.getItems().size(); i++) {
            // Rows are matched by title, so the recipients' order does not matter. A title that
            // matches no row clicks nothing, and no request is sent.
            if (dialog.getItems().get(i).toString().equals(recipient)) {
                // This assumes every item is laid out and that child index i is item i.
                dialog.getRecyclerView().getChildAt(i).performClick();
            }
        }
    }

    private static JSONObject lastRequest(int before) throws Exception {
        // before is the count taken ahead of the action; the method waits for the array to grow
        // and then returns its last, newest entry.
        waitUntil("the request", () -> requestCount() > before);
        JSONArray requests = standInState().getJSONArray("support_requests");
        return requests.getJSONObject(requests.length() - 1);
    }

    private static int requestCount() {
        try {
            return standInState().getJSONArray("support_requests").length();
        } catch (Exception e) {
            // Rethrown as an AssertionError so waitUntil lambdas can call this without handling
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void sendingToSupportToastsTheAnswerAndClearsTheForm() throws Exception {
        // The count is taken before open, so lastRequest finds only the request this test adds.
        int before = requestCount();
        open();
        send("0501234567", "Нет звука на канале", "Отправить тех.поддержке");
        assertEquals("+38 (050) 123-45-67", mPhone.getText().toString());
        String answer = "Ваша заявка принята. Мы свяжемся с вами в ближайшее время.";
        waitUntil("the answer", () -> answer.equals(ShadowToast.getTextOfLatestToast()));

        JSONObject request = lastRequest(before);
        // The server stores only the digits; the mask's prefix and punctuation are not sent.
        assertEquals("0501234567", request.getString("phone"));
        // The address joins the chosen recipient's address with the phone and the message.
        assertEquals("support@provider.example:Телефон:0501234567,Сообщение:Нет звука на канале",
                request.getString("address"));
        // The form is cleared only after a successful answer; both failure tests assert that it
        // keeps its text.
        assertEquals("", mPhone.getText().toString());
        assertEquals("", mMessage.getText().toString());
    }

    @Test
    public void sendingToTheDirectorNamesTheDirector() throws Exception {
        int before = requestCount();
        open();
        send("0671112233", "Спасибо", "Отправить директору");

        assertEquals("director@provider.example:Телефон:0671112233,Сообщение:Спасибо",
                lastRequest(before).getString("address"));
    }

    @Test
    public void refusalShowsTheServersMessageAndKeepsTheForm() throws Exception {
        open();
        // An empty phone makes the server refuse. Its message appears as a banner, and no toast is
        // shown.
        send("", "Где мой счёт?", "Отправить тех.поддержке");
        waitUntil("the error banner", () -> shownTexts(mActivity).contains("Укажите номер телефона"));

        assertEquals("Где мой счёт?", mMessage.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsTheConnectionErrorAndKeepsTheForm() throws Exception {
        goOffline();
        open();
        send("0501234567", "Нет звука", "Отправить тех.поддержке");
        waitUntil("the error banner", () -> shownTexts(mActivity)
                .contains(mActivity.getString(R.string.server_not_connection)));

        // The phone field still holds the masked text after the failure.
        assertEquals("+38 (050) 123-45-67", mPhone.getText().toString());
        assertEquals("Нет звука", mMessage.getText().toString());
    }
}
