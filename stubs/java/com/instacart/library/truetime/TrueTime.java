// Small stand-in for the TrueTime library (com.instacart:truetime-android), which no registry
// serves. Only the members this app calls: build(), withNtpHost, withLoggingEnabled,
// withConnectionTimeout, initialize() and now(). The SNTP query uses commons-net.
package com.instacart.library.truetime;

import android.util.Log;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

/**
 * Measures the offset between the device clock and an NTP server once, then reports corrected
 * time as the device clock plus that offset.
 */
public class TrueTime {

    private static final String TAG = "TrueTime";
    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile Long offsetMillis;

    private String ntpHost = "pool.ntp.org";
    private boolean loggingEnabled;
    private int connectionTimeoutMillis = 30_000;

    private TrueTime() {
    }

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public synchronized TrueTime withLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    public synchronized TrueTime withConnectionTimeout(int timeoutMillis) {
        this.connectionTimeoutMillis = timeoutMillis;
        return this;
    }

    /** Queries the NTP host and stores the measured clock offset. */
    @SuppressWarnings("deprecation") // setDefaultTimeout(Duration) needs java.time, API 26
    public synchronized void initialize() throws IOException {
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(connectionTimeoutMillis);
        try {
            client.open();
            TimeInfo info = client.getTime(InetAddress.getByName(ntpHost));
            info.computeDetails();
            Long offset = info.getOffset();
            if (offset == null) {
                throw new IOException("NTP response from " + ntpHost + " has no usable offset");
            }
            offsetMillis = offset;
            if (loggingEnabled) {
                Log.d(TAG, "Clock offset from " + ntpHost + ": " + offset + " ms");
            }
        } catch (IOException e) {
            if (loggingEnabled) {
                Log.e(TAG, "NTP query to " + ntpHost + " failed", e);
            }
            throw e;
        } finally {
            client.close();
        }
    }

    /** The device time corrected by the last measured offset. */
    public static Date now() {
        Long offset = offsetMillis;
        if (offset == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(System.currentTimeMillis() + offset);
    }
}
