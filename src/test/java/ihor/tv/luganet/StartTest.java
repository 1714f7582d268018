/*
 * Checks that the splash activity, started under the app's own Application class, starts the login
 * activity and finishes itself within about ten seconds.
 */
package ihor.tv.luganet;

import android.content.Intent;
import android.os.Looper;

import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.login.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoginWhenNoTokenIsStored() throws InterruptedException {
        // Fails at once if the manifest's Application is not App, since the splash flow is checked
        // under it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = null;
        // Each round lets real time pass and runs queued main-looper work, so delayed or
        // cross-thread work can start the next activity; the bound is 100 rounds of 100 ms, about
        // 10 s.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
