package com.ralmefen.intercom.watchdog.base

import com.ralmefen.intercom.model.ConnectionStatus
import io.reactivex.Observable

/**
 * Maps the lifecycle onto connection checks: resume registers and pause unregisters.
 */
interface IConnectionWatchdog : IWatchdog {

    /**
     * @return info about connection state
     */
    fun listen(): Observable<ConnectionStatus>

    /**
     * Register to connection check
     */
    fun register()

    /**
     * Unregister from connection check
     */
    fun unregister()

    override fun onResume() {
        register()
    }

    override fun onPause() {
        unregister()
    }
}
