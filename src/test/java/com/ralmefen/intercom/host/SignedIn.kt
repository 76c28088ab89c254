package com.ralmefen.intercom.host

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.watchdog.ConnectionManagerWatchdog
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.ralmefen.standin.cloud.CloudStandIn
import com.ralmefen.standin.device.DeviceStandIn
import com.ralmefen.standin.device.NetState

const val EMAIL = "ann@example.com"
const val PASSWORD = "Secret123!"

/** Signs [email] in through the app as the start's commands do: email, password, the terms (accepted already); the group list. */
fun Host.signIn(email: String): String {
    command("type email $email")
    command("tap loginButton")
    waitFor("fragment: RalmefenIdPasswordFragment")
    command("type password $PASSWORD")
    command("tap loginButton")
    waitFor("You have accepted the current terms of service.")
    command("tap continueId")
    return waitFor("fragment: GroupListFragment")
}

/** From fresh stand-ins, [email]'s account with the groups given (a name to its devices) signed in; the group list. */
fun Host.signInAnew(email: String, vararg groups: Pair<String, List<String>>): String {
    StandIns.fresh()
    CloudStandIn.state.addAccount(email, PASSWORD)
    groups.forEach { (name, devices) -> CloudStandIn.state.addGroup(email, name, *devices.toTypedArray()) }
    launch()
    return signIn(email)
}

/**
 * From fresh stand-ins, Ann signed in with her group Home chosen and the permissions allowed: the
 * device FGIC-1 as its installation left it (out of installation mode, on the network) and FGIC-2,
 * which only the cloud knows; the device logged in and SIP up. Returns the group's id.
 */
fun Host.signedInWithHome(): String {
    StandIns.fresh()
    DeviceStandIn.device.installationMode = false
    DeviceStandIn.device.ethernet.state = NetState.ACTIVATED
    CloudStandIn.state.addAccount(EMAIL, PASSWORD)
    val group = CloudStandIn.state.addGroup(EMAIL, "Home", DeviceStandIn.NAME, "FGIC-2")
    launch()
    signIn(EMAIL)
    waitFor("\"Home\"")
    command("tap Home")
    command("allow")
    // The dashboard opens a preview once the device is logged in and SIP is up: the app starts both now.
    val watchdogs = (application as MainApplication).longRunningWatchdogManager.watchdogs
    val device = watchdogs.filterIsInstance<ConnectionManagerWatchdog>().single().connectionManager
    val sip = watchdogs.filterIsInstance<SipConnectionWatchdog>().single()
    for (i in 0 until 30) if (device.loginType() == LoginType.NOT_LOGGED || sip.clientIsNotConnected()) command("wait 1")
    return group
}

/** From fresh stand-ins, Ann signed in with no group, on the installation's screen after Bluetooth (turned on); that screen. */
fun Host.startInstallation(): String {
    command("location on")
    signInAnew(EMAIL)
    waitFor("addNewGroup")
    // Bluetooth is off: the screen asks for it (and for location), the user turns it on
    command("tap addNewGroup")
    command("bluetooth on")
    return command("tap okButton")
}
