/*
 * Supplies FirebaseWatchdog and BluetoothWatchdog, built on first access and in that order, as the
 * list IWatchdogManager resumes and pauses.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.ralmefen.intercom.watchdog.base.IWatchdogManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WatchdogManager @Inject constructor(
        private val fcmWatchdog: FirebaseWatchdog,
        private val bluetoothWatchdog: BluetoothWatchdog) : IWatchdogManager {
    override val watchdogs: List<IWatchdog> by lazy {
        listOf(fcmWatchdog, bluetoothWatchdog)
    }
}
