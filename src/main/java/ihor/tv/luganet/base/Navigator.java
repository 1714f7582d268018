package ihor.tv.luganet.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Starts and finishes screens and swaps fragments for the activities and fragments.
 */
public class Navigator {

    public void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Finishes the given activity and every activity below it in its task.
     */
    public void finishAllActivity(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Puts the fragment into the container under the tag, without adding it to the back stack.
     */
    public void replaceFragmentTagNotCopy(AppCompatActivity activity, int containerId, Fragment fragment, String tag) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }
}
