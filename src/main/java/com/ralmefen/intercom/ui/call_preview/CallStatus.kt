/*
 * Serializable pair of view visibility ints, both starting as View.GONE until changed.
 */
package com.ralmefen.intercom.ui.call_preview

import android.view.View
import java.io.Serializable

data class CallStatus(var connecting: Int = View.GONE, var error: Int = View.GONE) : Serializable
