/*
 * Declares the app's fixed analytic events as top-level FirebaseAnalyticData values, each built
 * only from its event name. The events are grouped by area: SIP incoming calls and media, STOMP
 * connection and login failures, navigation and orientation, and FTI network setup.
 */
package com.ralmefen.intercom.analytics.firebase

import com.ralmefen.intercom.analytics.FirebaseAnalyticData

/**
 * Each value is a shared instance, so every place that logs the same event passes the same object
 * to the analytics service.
 */
val SIP_INCOMING_REMOTE_NOTIFICATION = FirebaseAnalyticData("SIP_INCOMING_REMOTE_NOTIFICATION")
val SIP_INCOMING_RECEIVED_LINPHONE_EVENT = FirebaseAnalyticData("SIP_INCOMING_RECEIVED_LINPHONE_EVENT")
val SIP_LINPHONE_CALL_STREAMS_RUNNING = FirebaseAnalyticData("SIP_LINPHONE_CALL_STREAMS_RUNNING")
val SIP_LINPHONE_CALL_NO_VIDEO = FirebaseAnalyticData("SIP_LINPHONE_CALL_NO_VIDEO")

val STOMP_CONNECTION_ERROR = FirebaseAnalyticData("STOMP_CONNECTION_ERROR")
val STOMP_LOGIN_ERROR = FirebaseAnalyticData("STOMP_LOGIN_ERROR")

val ORIENTATION = FirebaseAnalyticData("ORIENTATION")
val SYSTEM_BACK_PRESSED = FirebaseAnalyticData("SYSTEM_BACK_PRESSED")
val TOOLBAR_BACK_PRESSED = FirebaseAnalyticData("TOOLBAR_BACK_PRESSED")
val CALL_PREVIEW_ENTERED = FirebaseAnalyticData("CALL_PREVIEW_ENTERED")

val SIP_NOT_CONNECTED_ERROR = FirebaseAnalyticData("SIP_NOT_CONNECTED_ERROR")

/**
 * These FTI events record the network mode chosen, the encryption type chosen, and a registration
 * timeout.
 */
val FTI_NETWORK_ETH_AUTO = FirebaseAnalyticData("FTI_NETWORK_ETH_AUTO")
val FTI_NETWORK_ETH_MANUAL = FirebaseAnalyticData("FTI_NETWORK_ETH_MANUAL")
val FTI_NETWORK_WIFI = FirebaseAnalyticData("FTI_NETWORK_WIFI")
val FTI_NETWORK_ENCRYPTION_OPEN = FirebaseAnalyticData("FTI_NETWORK_ENCRYPTION_OPEN")
val FTI_NETWORK_ENCRYPTION_WPA_PSK = FirebaseAnalyticData("FTI_NETWORK_ENCRYPTION_WPA_PSK")
val FTI_NETWORK_ENCRYPTION_WEP = FirebaseAnalyticData("FTI_NETWORK_ENCRYPTION_WEP")
val FTI_REGISTRATION_TIMEOUT = FirebaseAnalyticData("FTI_REGISTRATION_TIMEOUT")
