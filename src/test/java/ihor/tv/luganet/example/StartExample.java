/*
 * A Robolectric walk-through of the launch flow. start() builds the splash activity and polls for
 * the activity it starts, then builds that one from the same intent and dumps its visible texts.
 * activityClass turns the intent's component name into a class, and print walks the view tree
 * recursively.
 */
package ihor.tv.luganet.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ihor.tv.luganet.feature.login.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the Application, then the launcher activity; lets the splash
 * screen's 3 s pass, then starts the screen it asked for and prints what that screen shows.
 * Run by the README's start command; left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        Intent next = null;
        // Up to 100 rounds of 100 ms, about 10 s, which is well past the splash delay. Each round
        // idles the main looper so posted work runs before the check.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("No screen was opened");
            return;
        }
        // Building from the same intent keeps its extras for the new activity. The extra idle lets
        // work queued during setup fill the views before they are printed.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Opened " + screen.getClass().getSimpleName() + ", showing:");
        print(screen.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked exception, so the run stops with the cause
            // attached.
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree, so only what is on screen
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // EditText and Button are TextViews too, so fields and buttons print their text, plus
            // their hint when one is set.
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + textView.getText()
                    + "\"" + (textView.getHint() != null ? " hint \"" + textView.getHint() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent, so the output is a flat list in tree order rather
                // than a nested outline.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
