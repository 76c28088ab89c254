// Stand-in for Crashlytics (com.crashlytics.android), which no registry serves: the crash
// reporting kit, which reports nowhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
