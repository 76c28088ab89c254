/*
 * Shared placeholder call with empty fields. Its date is fixed at initialization, so isActive
 * turns false 30 seconds later.
 */
@file:JvmName("IncomingCallKt")

package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty
import org.joda.time.DateTime

val defaultIncomingCall = IncomingCallCached(
    String.empty,
    String.empty,
    String.empty,
    String.empty,
    DateTime.now())
