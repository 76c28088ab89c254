// Stand-in for Linphone's mediastreamer Java API (org.linphone.mediastream), which no registry
// serves: its logger, writing to Android's log.
package org.linphone.mediastream;

public final class Log {
    private static final String TAG = "mediastreamer";

    private Log() {
    }

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }
}
