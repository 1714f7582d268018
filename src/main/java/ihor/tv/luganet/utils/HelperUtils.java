/*
 * Time helpers that work in Unix seconds, using the device's default time zone and locale.
 */
package ihor.tv.luganet.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class HelperUtils {

    private HelperUtils() {
    }

    /**
     * Today's 00:00 in local time, in Unix seconds.
     */
    public static long getDateUnixTimeTodayFrom() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds are divided down to seconds; at UTC, midnight 86,400,000 ms after the epoch
        // gives 86,400.
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * "HH:mm" of a time given in Unix seconds.
     */
    public static String dateEvent(long unixSeconds) {
        // Seconds are multiplied back to milliseconds for Date. A new formatter on each call means
        // no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(unixSeconds * 1000));
    }
}
