/*
 * Serializable holder for four mutable call flags: in call, mute, and each gate's open state.
 */
package com.ralmefen.intercom.ui.call_preview

import java.io.Serializable

data class CallState(
    var inCall: Boolean,
    var mute: Boolean,
    var openGateOne: Boolean,
    var openGateTwo: Boolean
) : Serializable
