package com.ralmefen.intercom.host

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

/**
 * From fresh stand-ins, [email]'s account with the groups given (a name to its devices) signed in;
 * the group list. The device FGIC-1 is as its installation left it: out of installation mode, on the network.
 */
fun Host.signInAnew(email: String, vararg groups: Pair<String, List<String>>): String {
    StandIns.fresh()
    DeviceStandIn.device.installationMode = false
    DeviceStandIn.device.ethernet.state = NetState.ACTIVATED
    CloudStandIn.state.addAccount(email, PASSWORD)
    groups.forEach { (name, devices) -> CloudStandIn.state.addGroup(email, name, *devices.toTypedArray()) }
    launch()
    return signIn(email)
}

/** Ann signed in with her group Home (FGIC-1, and FGIC-2 that only the cloud knows) chosen and the permissions allowed; the group's id. */
fun Host.signedInWithHome(): String {
    signInAnew(EMAIL, "Home" to listOf(DeviceStandIn.NAME, "FGIC-2"))
    waitFor("\"Home\"")
    command("tap Home")
    command("allow")
    return CloudStandIn.state.groupIds(EMAIL).single()
}
