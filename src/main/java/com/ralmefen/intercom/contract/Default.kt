/*
 * Shared default values for tokens, users, groups, screenshot sessions and dates, built from
 * String.empty() and zeros, plus a device id prefix.
 */
package com.ralmefen.intercom.contract

import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.model.RemoteUser
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.restapi.GroupUser
import com.ralmefen.restapi.ScreenshotSession
import com.ralmefen.rpc.api.Token
import org.joda.time.DateTime

const val DEVICE_ID_BEGINNING = "FGIC-"

val DEFAULT_TOKEN = Token(String.empty(), 0)

val DEFAULT_LOCAL_USER = LocalUser(String.empty(), String.empty(), DEFAULT_TOKEN)

val DEFAULT_REMOTE_USER = RemoteUser(String.empty(), String.empty(), DEFAULT_TOKEN)

/**
 * DateTime.now() runs once, when these top-level values are first initialized, so the group keeps
 * that moment as its date afterwards.
 */
val DEFAULT_GROUP = Group(
        String.empty(),
        String.empty(),
        DateTime.now().toDate(),
        null,
        0,
        emptyList<GroupDevice>(),
        emptyList<GroupUser>())

val DEFAULT_SCREENSHOT_SESSION = ScreenshotSession(String.empty(), 0)

/**
 * Millisecond zero of the epoch, in Joda's default time zone.
 */
val DEFAULT_DATE_TIME = DateTime(0L)
