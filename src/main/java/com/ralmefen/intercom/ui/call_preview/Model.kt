/*
 * Predefined CallAction, CallState, PreviewState and CallStatus values, mostly built from View
 * visibility constants, for the call preview to switch between.
 */
package com.ralmefen.intercom.ui.call_preview

import android.view.View

val defaultCallAction = CallAction(View.GONE, View.GONE, View.GONE, View.GONE)

val makingACall = CallAction(View.VISIBLE, View.GONE, View.GONE, View.GONE)

val receivingACall = CallAction(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE)

val aCall = CallAction(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE)


val defaultCallState = CallState(
    inCall = false,
    mute = false,
    openGateOne = false,
    openGateTwo = false
)


val localPreviewState = PreviewState(View.VISIBLE, View.GONE, View.GONE)

/**
 * Equal to localPreviewState but a separate copied instance.
 */
val defaultPreviewState = localPreviewState.copy()

val remotePreviewState = PreviewState(View.GONE, View.VISIBLE, View.GONE)

val inCallPreviewState = PreviewState(View.GONE, View.GONE, View.VISIBLE)


val defaultCallStatus = CallStatus()

/**
 * Each status differs from the default only in the one field set to VISIBLE.
 */
val connectingCallStatus = defaultCallStatus.copy(connecting = View.VISIBLE)

val errorCallStatus = defaultCallStatus.copy(error = View.VISIBLE)
