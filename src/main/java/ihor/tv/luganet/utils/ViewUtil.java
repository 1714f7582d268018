/*
 * Converts dp to pixels using the system density, rounded: 10 dp at density 1.5 gives 15.
 */
package ihor.tv.luganet.utils;

import android.content.res.Resources;

public final class ViewUtil {

    private ViewUtil() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
