// Stand-in for Linphone's mediastreamer Java API (org.linphone.mediastream), which no registry
// serves: the Android version checks.
package org.linphone.mediastream;

import android.os.Build;

public final class Version {
    public static final int API21_LOLLIPOP_50 = 21;

    private Version() {
    }

    public static boolean sdkAboveOrEqual(int api) {
        return Build.VERSION.SDK_INT >= api;
    }
}
