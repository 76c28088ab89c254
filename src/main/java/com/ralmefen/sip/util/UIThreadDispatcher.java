/*
 * Posts runnables to the main looper, so they run later on the UI thread in the order they were
 * posted.
 */
package com.ralmefen.sip.util;

import android.os.Handler;
import android.os.Looper;

public class UIThreadDispatcher {

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void dispatch(Runnable runnable) {
        handler.post(runnable);
    }
}
