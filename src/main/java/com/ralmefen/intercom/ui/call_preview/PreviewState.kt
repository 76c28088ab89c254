/*
 * Holds three serializable, mutable Int values: local, remote and inCall.
 */
package com.ralmefen.intercom.ui.call_preview

import java.io.Serializable

data class PreviewState(var local: Int, var remote: Int, var inCall: Int) : Serializable
