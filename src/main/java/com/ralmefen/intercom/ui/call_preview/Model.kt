package com.ralmefen.intercom.ui.call_preview

import android.view.View

val defaultCallAction = CallAction(View.GONE, View.GONE, View.GONE, View.GONE)

val makingACall = CallAction(View.VISIBLE, View.GONE, View.GONE, View.GONE)

val receivingACall = CallAction(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE)

val aCall = CallAction(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE)


val defaultCallState = CallState(
    openDoorEnabled = false,
    lightEnabled = true,
    ringEnabled = true,
    volumeEnabled = true
)


val localPreviewState = PreviewState(View.VISIBLE, View.GONE, View.GONE)

val defaultPreviewState = localPreviewState.copy()

val remotePreviewState = PreviewState(View.GONE, View.VISIBLE, View.GONE)

val inCallPreviewState = PreviewState(View.GONE, View.GONE, View.VISIBLE)


val defaultCallStatus = CallStatus()

val connectingCallStatus = defaultCallStatus.copy(status = View.VISIBLE)

val errorCallStatus = defaultCallStatus.copy(progress = View.VISIBLE)
