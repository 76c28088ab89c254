// Stand-in for Linphone's mediastreamer Java API (org.linphone.mediastream), which no registry
// serves: the Android context of the media engine, which LinphoneCoreFactory sets when it makes
// a core.
package org.linphone.mediastream;

import android.content.Context;

public final class MediastreamerAndroidContext {
    private static volatile Context context;

    private MediastreamerAndroidContext() {
    }

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }
}
