// Stand-in for the intercom device's SIP side, which is hardware: through the Linphone stand-in's
// hooks it answers the app's calls to it (it is the remote party of sip:FGIC-1@...) and calls the
// app when its bell is rung. A device still in installation mode has no account and takes no calls.
package com.ralmefen.standin.device

import org.linphone.core.LinphoneCall
import org.linphone.core.LinphoneCoreFactory
import org.linphone.core.Reason
import org.linphone.core.RemoteParty

internal class DeviceSip(private val device: IntercomDevice) : RemoteParty {

    override fun invited(call: LinphoneCall, farEnd: RemoteParty.FarEnd) {
        if (call.remoteAddress.userName == device.name && !device.installationMode) {
            device.later(ANSWER_MS) { farEnd.answer() }
        } else {
            farEnd.decline(Reason.NotFound)
        }
    }

    /** Rings the app; false when no call could reach it (installation mode, or no SIP account registered). */
    fun ring(): Boolean = !device.installationMode &&
        LinphoneCoreFactory.instance().ringIncomingCall("\"${device.label}\" <sip:${device.name}@$DOMAIN>") != null

    companion object {
        const val DOMAIN = "sip.cloud.example"
        const val ANSWER_MS = 1000L
    }
}
