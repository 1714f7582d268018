/*
 * Drives PlayChanelActivity for channel 1 against the test server. It covers live playback and the
 * logo strip, switching channels, the three-day guide and archive playback, and reminders
 * scheduled through android-job up to the posted notification. It also covers the complaint
 * dialog, pause and resume with an NTP time, and the expired-token and offline paths. setUp shifts
 * the default time zone and restoreZone puts it back. open builds the activity, and
 * openAndWaitForTheGuide also waits for all three guide lists. midnight and firstSlot compute the
 * times the guide rows must show.
 */
package ihor.tv.luganet.feature.chanelPlay;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;

import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.chanelPlay.activities.PlayChanelActivity;
import ihor.tv.luganet.feature.chanelPlay.activities.VideoPlayerTVTimeShift;
import ihor.tv.luganet.feature.login.activities.SplashActivity;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import static ihor.tv.luganet.AppTestSupport.assertSentToLogin;
import static ihor.tv.luganet.AppTestSupport.dataManager;
import static ihor.tv.luganet.AppTestSupport.goOffline;
import static ihor.tv.luganet.AppTestSupport.login;
import static ihor.tv.luganet.AppTestSupport.resetUser;
import static ihor.tv.luganet.AppTestSupport.shownTexts;
import static ihor.tv.luganet.AppTestSupport.standInState;
import static ihor.tv.luganet.AppTestSupport.text;
import static ihor.tv.luganet.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayChanelActivityTest {

    /**
     * Base of every expected stream URL; live, archive and timeshift links are all built under it.
     */
    private static final String STREAM = "http://media.example/stream/";
    /**
     * Captured when the class loads, before any setUp changes the default, so restoreZone can put
     * the JVM's original zone back.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    private PlayChanelActivity mActivity;
    private VideoPlayerTVTimeShift mPlayer;

    @Before
    public void setUp() throws Exception {
        // A zone half an hour off UTC's hours, so today's 00:00 local is not UTC's; of two such
        // zones the one past today's first half hour, so that a programme of today has ended.
        TimeZone zone = TimeZone.getTimeZone("Asia/Kolkata");
        // For example, at 00:20 in Kolkata (UTC+5:30) it is 15:20 or 16:20 in St John's, so that
        // zone is chosen instead.
        if (Calendar.getInstance(zone).get(Calendar.HOUR_OF_DAY) == 0) {
            zone = TimeZone.getTimeZone("America/St_Johns");
        }
        // Changes the JVM-wide default that midnight and firstSlot read through
        // ZoneId.systemDefault. It must be set before the activity is built.
        TimeZone.setDefault(zone);
        resetUser("106");
        // The channel list marks the channel as playing before it opens this screen.
        login("channel", "channel").setIdChanelIsPlay("1");
    }

    @After
    public void restoreZone() {
        // Without this the shifted zone would carry over to later test classes in the same JVM.
        TimeZone.setDefault(ZONE);
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayChanelActivity.class)
                .putExtra("id_chanel", "1");
        // Runs the activity through create, start and resume without waiting for any network
        // result; callers wait for what they need.
        mActivity = Robolectric.buildActivity(PlayChanelActivity.class, intent).setup().get();
        mPlayer = mActivity.findViewById(R.id.videoplayer);
    }

    private void openAndWaitForTheGuide() throws Exception {
        open();
        // A non-null data source on the player shows the live link has arrived and been set.
        waitUntil("the live link", () -> mPlayer.dataSourceObjects != null);
        // All three lists must have rows, because tests read the first row of each day.
        waitUntil("the guide", () -> guide(0).getChildCount() > 0 && guide(1).getChildCount() > 0
                && guide(2).getChildCount() > 0);
    }

    /** The guide list of tab 0 (yesterday), 1 (today) or 2 (tomorrow). */
    private RecyclerView guide(int tab) {
        // The index follows the tab order; an index outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.rvEpgYesterday, R.id.rvEpgToday, R.id.rvEpgTomorrow};
        return mActivity.findViewById(ids[tab]);
    }

    /**
     * Checks the player as a whole: the media manager's source, this activity's player as the
     * current one, the preparing state, and the title the tests use to tell live from archive.
     */
    private void assertPlays(String url, String title) {
        assertEquals(url, JZMediaManager.getCurrentDataSource());
        assertSame(mPlayer, JZVideoPlayerManager.getCurrentJzvd());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, mPlayer.currentState);
        assertEquals(title, mPlayer.titleTextView.getText().toString());
    }

    private long getLong(Field field) {
        try {
            // Reads a private long field of the activity; the caller must have made the field
            // accessible first.
            return field.getLong(mActivity);
        } catch (IllegalAccessException e) {
            // Rethrown unchecked so callers, including conditions passed to waitUntil, need not
            // handle a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void press(View view) {
        // Sends a single ACTION_DOWN at (0,0) with no ACTION_UP, so the view gets a raw touch
        // rather than a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Today 00:00 local time plus the given days, in Unix seconds. */
    private static long midnight(int days) {
        // Uses the default zone from setUp. In Kolkata, today's midnight is 18:30 UTC of the day
        // before.
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** "HH:mm-HH:mm" of the stand-in's first programme of a day with the given slot length. */
    private static String firstSlot(int days, long slot) {
        // Rounds midnight down to a multiple of the slot counted from the epoch. In Kolkata,
        // midnight is 18:30 UTC, a multiple of 1800, so a 1800 s day starts at midnight. That time
        // is 66600 s into the UTC day, and 66600 mod 5400 = 1800, so with 5400 s slots the first
        // programme starts at 23:30 the evening before.
        long start = midnight(days) - Math.floorMod(midnight(days), slot);
        DateTimeFormatter hhMm = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
        // Formats both ends in the default zone, giving for example "23:30-01:00" in the 5400 s
        // case above.
        return hhMm.format(Instant.ofEpochSecond(start)) + "-" + hhMm.format(Instant.ofEpochSecond(start + slot));
    }

    @Test
    public void openingPlaysTheLiveLinkAndFillsTheChannelStripWithLogos() throws Exception {
        open();
        waitUntil("the live link", () -> mPlayer.dataSourceObjects != null);
        assertPlays(STREAM + "ch/1/index.m3u8", "Онлайн");

        RecyclerView strip = mActivity.findViewById(R.id.rvChanelIcon);
        // Waits for a drawable in the first logo, so the image load has finished and not just the
        // row binding.
        waitUntil("the logos", () -> strip.getChildCount() > 0
                && ((ImageView) strip.getChildAt(0).findViewById(R.id.ivChanelIcon)).getDrawable() != null);
        // Counts adapter items rather than attached child views, which depend on the screen size.
        assertEquals(7, strip.getAdapter().getItemCount());
        // The strip's progress bar ends INVISIBLE, not GONE, once the list has loaded.
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.pbChanelIcon).getVisibility());
    }

    @Test
    public void tappingAnIconPlaysThatChannelAndReloadsTheGuideForIt() throws Exception {
        openAndWaitForTheGuide();
        // Channel 1's guide uses 1800 s slots.
        assertEquals(firstSlot(0, 1800), text(guide(1).getChildAt(0), R.id.tvTimeEpg));

        RecyclerView strip = mActivity.findViewById(R.id.rvChanelIcon);
        // The third icon is channel 3, whose guide uses 5400 s slots, so its first row moves off
        // channel 1's half-hour boundary.
        strip.getChildAt(2).performClick();
        waitUntil("channel 3", () -> (STREAM + "ch/3/index.m3u8").equals(JZMediaManager.getCurrentDataSource()));
        assertPlays(STREAM + "ch/3/index.m3u8", "Онлайн");
        // The tap also stores channel 3 as the playing channel in preferences.
        assertEquals("3", dataManager().getIdChanelIsPlay());
        // Waits on both today and tomorrow so that neither list still shows channel 1's rows.
        waitUntil("channel 3's guide", () -> firstSlot(0, 5400).equals(text(guide(1).getChildAt(0), R.id.tvTimeEpg))
                && firstSlot(1, 5400).equals(text(guide(2).getChildAt(0), R.id.tvTimeEpg)));
    }

    @Test
    public void theTabsListTheirDaysAndATodayRowPlaysItsArchive() throws Exception {
        openAndWaitForTheGuide();
        assertEquals(3, ((ViewPager) mActivity.findViewById(R.id.pager)).getAdapter().getCount());
        for (int day = -1; day <= 1; day++) {
            assertEquals(firstSlot(day, 1800), text(guide(day + 1).getChildAt(0), R.id.tvTimeEpg));
            // 48 slots of 1800 s fill the 86400 s day.
            assertEquals(48, guide(day + 1).getAdapter().getItemCount());
        }

        // The same rounding as firstSlot, kept in seconds because the archive URL carries the
        // programme start as Unix seconds.
        long start = midnight(0) - Math.floorMod(midnight(0), 1800);
        guide(1).getChildAt(0).performClick();
        String archive = STREAM + "archive/1/" + start + "/index.m3u8";
        waitUntil("the archive", () -> archive.equals(JZMediaManager.getCurrentDataSource()));
        assertPlays(archive, "Запись");
    }

    @Test
    public void aComingProgrammesBellSchedulesAReminderThatPostsANotificationOpeningTheApp() throws Exception {
        // android-job's JobManager is made once per process, but Robolectric makes an Application
        // per test: start the process afresh so the jobs go through this test's Application.
        Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
        openAndWaitForTheGuide();
        View past = guide(1).getChildAt(0).findViewById(R.id.ivRemind);
        // With the zone chosen in setUp, today's first programme has already ended, so its bell is
        // hidden.
        assertEquals(View.INVISIBLE, past.getVisibility());
        // A programme that has started (as when it starts while its row is shown) takes no reminder.
        past.performClick();
        // The tap only shows a toast; no job is stored under the tag.
        assertEquals("Некорректное время", ShadowToast.getTextOfLatestToast());
        assertTrue(JobManager.instance().getAllJobRequestsForTag("notification_tag").isEmpty());

        View row = guide(2).getChildAt(0);
        View bell = row.findViewById(R.id.ivRemind);
        assertEquals(View.VISIBLE, bell.getVisibility());
        // Tomorrow's first programme start, which is when the reminder must fire.
        long start = midnight(1) - Math.floorMod(midnight(1), 1800);
        bell.performClick();
        assertEquals("Напоминание добавлено", ShadowToast.getTextOfLatestToast());
        // The reminder text kept in preferences is the row's programme name.
        assertEquals(text(row, R.id.tvNameEpg), dataManager().getReminderText());
        assertFalse(bell.isEnabled());
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag("notification_tag");
        assertEquals(1, jobs.size());
        JobRequest job = jobs.iterator().next();
        assertTrue(job.isExact());
        // getScheduledAt is when the request was made and getStartMs is the delay from then, so
        // their sum is the fire time. It must fall within 2000 ms of the programme start.
        assertEquals(start * 1000, job.getScheduledAt() + job.getStartMs(), 2000);

        // The host fires the alarm, the receiver starts the job service, the job posts.
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires the next alarm's PendingIntent by hand, as the system would at that time.
        alarms.getNextScheduledAlarm().operation.send();
        // Idling delivers the broadcast, after which a started service intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric does not run started services by itself, so the exact-alarm service is built
        // from the recorded intent and its onStartCommand is run.
        Robolectric.buildService(PlatformAlarmServiceExact.class, service).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the notification", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(text(row, R.id.tvNameEpg), posted.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification reopens the app through the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Another channel's guide reuses the rows: each bell of tomorrow takes a reminder again.
        ((RecyclerView) mActivity.findViewById(R.id.rvChanelIcon)).getChildAt(2).performClick();
        waitUntil("channel 3's guide", () -> firstSlot(1, 5400).equals(text(guide(2).getChildAt(0), R.id.tvTimeEpg)));
        // Every attached row is checked, not just the first, since any of them may be a reused
        // view.
        for (int i = 0; i < guide(2).getChildCount(); i++) {
            View next = guide(2).getChildAt(i).findViewById(R.id.ivRemind);
            assertTrue(next.isEnabled());
            assertEquals(1f, next.getAlpha(), 0f);
        }
    }

    @Test
    public void theComplaintDialogSendsTheThreeChoices() throws Exception {
        open();
        mActivity.findViewById(R.id.tvСomplaint).performClick();
        mActivity.findViewById(R.id.rbVideoBad).performClick();
        // Sound is never tapped, so the claim's sound value below is the dialog's default.
        mActivity.findViewById(R.id.rbEpgOk).performClick();
        mActivity.findViewById(R.id.btСomplaint).performClick();
        waitUntil("the thanks", () -> "Оценка учтена".equals(ShadowToast.getTextOfLatestToast()));

        JSONArray claims = standInState().getJSONArray("claims");
        // The newest claim is the last element of the recorded array.
        JSONObject claim = claims.getJSONObject(claims.length() - 1);
        assertEquals("1", claim.getString("id"));
        assertEquals("bad", claim.getString("video"));
        assertEquals("good", claim.getString("sound"));
        assertEquals("wrong", claim.getString("epg"));
    }

    @Test
    public void pauseAsksTheNtpTimeAndResumeReplaysTheLinkShiftedByThePause() throws Exception {
        open();
        waitUntil("the live link", () -> mPlayer.dataSourceObjects != null);
        // Reflection reads the private field that receives the NTP time.
        Field timeNow = PlayChanelActivity.class.getDeclaredField("time_now");
        timeNow.setAccessible(true);
        // Counting replies before the press shows that the press caused exactly one new NTP
        // request.
        int replies = standInState().getInt("ntp_replies");
        long pressed = System.currentTimeMillis();
        press(mPlayer.startButton);
        waitUntil("the NTP time", () -> getLong(timeNow) != 0);
        assertEquals(replies + 1, standInState().getInt("ntp_replies"));
        long now = getLong(timeNow);
        // The NTP time is in seconds and must be within 5 s of the JVM clock.
        assertEquals(System.currentTimeMillis() / 1000, now, 5);
        // Sleeping past one second makes the pause long enough to shift the position by at least a
        // second.
        Thread.sleep(1100);
        press(mPlayer.startButton);
        // Measured from before the first press, so it is an upper bound on the real pause.
        long paused = System.currentTimeMillis() - pressed;

        // Group 1 is the absolute start position in seconds; group 2 is the trailing number after
        // .m3u8.
        Matcher url = Pattern.compile(Pattern.quote(STREAM + "ch/1/timeshift_abs-") + "(\\d+)\\.m3u8(\\d+)")
                .matcher(String.valueOf(JZMediaManager.getCurrentDataSource()));
        assertTrue(String.valueOf(JZMediaManager.getCurrentDataSource()), url.matches());
        long position = Long.parseLong(url.group(1));
        // For example, with now = 1000 and a 2300 ms pause, the position must be 998 or 999.
        assertTrue(position + " for " + now, position <= now - 1 && position >= now - paused / 1000);
        // The trailing number must equal the millisecond clock divided by 10^8 at the time of the
        // check.
        assertEquals(System.currentTimeMillis() / 100000000, Long.parseLong(url.group(2)));
        // url.group() is the whole matched URL.
        assertPlays(url.group(), "Запись");
    }

    @Test
    public void anExpiredTokenShowsTheErrorAndOpensTheLoginScreen() throws Exception {
        // The stored token is replaced before the activity is built, so its first requests carry
        // it.
        dataManager().setToken("expired");
        open();
        assertSentToLogin(mActivity);
        // No link reaches the player when the session is refused.
        assertNull(mPlayer.dataSourceObjects);
    }

    @Test
    public void aServerThatIsDownShowsTheNoConnectionBanner() throws Exception {
        // Taken offline before open, so every request the new activity makes fails.
        goOffline();
        open();
        waitUntil("the banner", () -> shownTexts(mActivity).contains(mActivity.getString(R.string.server_not_connection)));
        assertNull(mPlayer.dataSourceObjects);
        // The logo progress bar is hidden on failure too.
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.pbChanelIcon).getVisibility());
    }
}
