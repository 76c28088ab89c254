/*
 * Extension helpers that turn SIP events and configurations into log-friendly strings and read a
 * device identifier from an event's remote address. Nullable call fields are reached through ?.
 * chains, so a missing call or linphone call prints null instead of throwing.
 */
package com.ralmefen.intercom.sip

import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.sipintegration.model.SipEvent
import com.ralmefen.sip.model.SipConfiguration

fun SipEvent.asReadableString(): String {
    return "SipEvent(" +
            "type='$type', " +
            "registrationState='$registrationState', " +
            "SipCall(state='${sipCall?.state}', " +
            "linphoneCallState='${sipCall?.linphoneCall?.state}', " +
            "remoteAddress='${sipCall?.linphoneCall?.remoteAddress}', " +
            "direction='${sipCall?.linphoneCall?.direction}', " +
            "callLog='${sipCall?.linphoneCall?.callLog}', " +
            "diversionAddress='${sipCall?.linphoneCall?.diversionAddress}', " +
            "audioStats='${sipCall?.linphoneCall?.audioStats}', " +
            "videoStats='${sipCall?.linphoneCall?.videoStats}', " +
            "remoteParams='${sipCall?.linphoneCall?.remoteParams}', " +
            "currentParams='${sipCall?.linphoneCall?.currentParams}'" +
            ")" +
            ")" +
            ")"
}

/**
 * Falls back to the empty() value when the call, linphone call, remote address or user name is
 * missing, so callers always get a non-null id.
 */
fun SipEvent.getDeviceId() = this.sipCall?.linphoneCall?.remoteAddress?.userName ?: String.Companion.empty()

fun SipConfiguration.asReadableString(): String {
    return StringBuilder().apply {
        append("SipConfiguration(")

        append("uuid='${this@asReadableString.uuid}', ")

        // Only the uuid is printed in every build; user name, password, domain and proxy are
        // appended only when BuildConfigUtil.isDebug() returns true.
        if (BuildConfigUtil.isDebug()) {
            append("userName='${this@asReadableString.userName}', ")
            append("password='${this@asReadableString.password}', ")
            append("domain='${this@asReadableString.domain}', ")
            append("proxy='${this@asReadableString.proxy}'")
        }

        append(")")
    }.toString()
}
