/*
 * Serializable integer values for call actions; both gate values default to 0.
 */
package com.ralmefen.intercom.ui.call_preview

import java.io.Serializable

data class CallAction(val call: Int, val cancel: Int, val accept: Int, val mute: Int,
                      val openGateOne: Int = 0, val openGateTwo: Int = 0) : Serializable
