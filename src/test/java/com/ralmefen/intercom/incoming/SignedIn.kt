package com.ralmefen.intercom.incoming

import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.host.StandIns
import com.ralmefen.standin.cloud.CloudStandIn
import com.ralmefen.standin.device.DeviceStandIn

const val EMAIL = "ann@example.com"

/**
 * Signs a user in through the app, as the start's commands do, with a group of the installed
 * device FGIC-1, and picks that group in the group list. Returns the group's id.
 */
fun Host.signInWithGroup(): String {
    StandIns.start()
    CloudStandIn.reset()
    DeviceStandIn.device.factoryReset()
    DeviceStandIn.device.installationMode = false
    CloudStandIn.state.addAccount(EMAIL, "Secret123!")
    val group = CloudStandIn.state.addGroup(EMAIL, "Home", DeviceStandIn.NAME)
    launch()
    command("type email $EMAIL"); command("tap loginButton"); command("wait 3")
    command("type password Secret123!"); command("tap loginButton"); command("wait 3")
    command("tap continueId")
    waitFor("\"Home\"")
    command("tap Home")
    return group
}

/** Runs the app until the screen shows the text, for at most the given seconds; returns the screen. */
fun Host.waitFor(text: String, seconds: Int = 20): String {
    var screen = command("show")
    for (i in 0 until seconds) {
        if (screen.contains(text)) break
        screen = command("wait 1")
    }
    return screen
}
