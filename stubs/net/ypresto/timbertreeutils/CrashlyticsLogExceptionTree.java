// Stand-in for timbertreeutils' CrashlyticsLogExceptionTree (net.ypresto.timbertreeutils), which
// no registry serves: a Timber tree that keeps the exceptions logged through Timber for the crash
// reporter. As Crashlytics reports nowhere here, they go to Android's log.
package net.ypresto.timbertreeutils;

import android.util.Log;

import timber.log.Timber;

public class CrashlyticsLogExceptionTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            Log.println(priority, tag != null ? tag : "Crashlytics", message);
        }
    }
}
