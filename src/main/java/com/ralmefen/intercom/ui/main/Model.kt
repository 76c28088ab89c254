/*
 * Declares shared MainViewConfiguration presets, each built from six positional arguments: two
 * flags, a DrawerLayout lock mode, a string resource, a colour or drawable resource, and a
 * drawable resource or 0.
 */
package com.ralmefen.intercom.ui.main

import android.support.v4.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import com.ralmefen.intercom.R

val ralmefenIdViewConfiguration = MainViewConfiguration(false, true, LOCK_MODE_LOCKED_CLOSED, R.string.empty_string, android.R.color.transparent,0)

val ralmefenIdLoginViewConfiguration = MainViewConfiguration(false, false, LOCK_MODE_LOCKED_CLOSED, R.string.empty_string, android.R.color.transparent,0)

val applicationViewConfiguration = MainViewConfiguration(false, true, LOCK_MODE_LOCKED_CLOSED, R.string.empty_string, android.R.color.transparent,0)

val defaultViewConfiguration = MainViewConfiguration(true, false, LOCK_MODE_LOCKED_CLOSED, R.string.empty_string, R.drawable.navbar,0)

/**
 * This is the only preset whose lock mode is 0 (DrawerLayout's LOCK_MODE_UNLOCKED) and the only
 * one with a menu icon.
 */
val applicationDashboardViewConfiguration = MainViewConfiguration(true, true, 0, R.string.dashboard_title, R.drawable.navbar, R.drawable.ic_menu)

val applicationCloudLogSettingsViewConfiguration = MainViewConfiguration(true, true, LOCK_MODE_LOCKED_CLOSED, R.string.drawer_support_log_settings, 0, 0)
