/*
 * Forwards onResume and onPause to every watchdog in list order.
 */
package com.ralmefen.intercom.watchdog.base

interface IWatchdogManager : IWatchdog {

    val watchdogs: List<IWatchdog>

    override fun onResume() = watchdogs.forEach(IWatchdog::onResume)

    override fun onPause() = watchdogs.forEach(IWatchdog::onPause)
}
