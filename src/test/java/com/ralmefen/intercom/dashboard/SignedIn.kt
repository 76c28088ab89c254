package com.ralmefen.intercom.dashboard

import android.content.pm.PackageManager
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.standin.cloud.CloudStandIn
import com.ralmefen.standin.device.DeviceStandIn
import com.ralmefen.standin.device.NetState
import org.robolectric.Shadows.shadowOf

/**
 * Ann signed in through the app with her group Home chosen: the device FGIC-1 as its installation
 * left it (out of installation mode, on the network) and FGIC-2, which only the cloud knows.
 */
internal fun signedInWithHome(): Host {
    StandIns.start()
    CloudStandIn.state.addAccount("ann@example.com", "Secret123!")
    CloudStandIn.state.addGroup("ann@example.com", "Home", DeviceStandIn.NAME, "FGIC-2")
    DeviceStandIn.device.installationMode = false
    DeviceStandIn.device.ethernet.state = NetState.ACTIVATED
    val host = Host()
    // the manifest's permissions: granted at install and at the app's prompt
    val app = host.application
    shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
    host.launch()
    host.command("type email ann@example.com")
    host.command("tap loginButton")
    host.waitFor("RalmefenIdPasswordFragment")
    host.command("type password Secret123!")
    host.command("tap loginButton")
    host.waitFor("continueId")
    host.command("tap continueId")
    host.waitFor("title AppCompatTextView \"Home\"")
    host.command("tap Home")
    return host
}

/** Runs the app until the screen shows the text, for at most the seconds given; the screen. */
internal fun Host.waitFor(text: String, seconds: Int = 30): String {
    var screen = command("show")
    for (i in 0 until seconds) {
        if (screen.contains(text)) break
        screen = command("wait 1")
    }
    return screen
}
