/*
 * Turns Android connectivity broadcasts into a stream of ConnectionStatus values. register
 * attaches a receiver for CONNECTIVITY_ACTION and unregister detaches it, with isRegistered
 * tracking which applies. While registered, each broadcast reads the active network and pushes a
 * status to the subject that listen returns.
 */
package com.ralmefen.intercom.watchdog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.model.ConnectionType
import com.ralmefen.intercom.watchdog.base.IConnectionWatchdog

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Obiekt monitorujący stan połączenia sieciowego
 */

@Singleton
class ConnectionStatusWatchdog
@Inject
constructor(private val context: Context) : IConnectionWatchdog {

    // A PublishSubject keeps no last value, so a new listener hears only broadcasts that arrive
    // after it subscribes.
    private val subject: Subject<ConnectionStatus> = PublishSubject.create<ConnectionStatus>()
    private var isRegistered = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager = context.getConnectivityManager()
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            // With no active network, the type is looked up from null and both boolean fields are
            // false.
            var status = ConnectionStatus(ConnectionType.valueOfTypeId(activeNetworkInfo?.type),
                    activeNetworkInfo?.isConnected ?: false,
                    activeNetworkInfo?.isConnected ?: false)
            Timber.i("Connection state change: $status")
            subject.onNext(status)

        }
    }

    override fun register() {
        // Unregistering first keeps a repeated register from adding the receiver twice and leaves
        // the toggled flag true.
        unregister()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        changeRegisteredState()
    }

    private fun changeRegisteredState() {
        isRegistered = !isRegistered
    }

    override fun unregister() {
        // The guard avoids calling unregisterReceiver on a receiver that is not registered, which
        // Android rejects with an exception.
        if (isRegistered) {
            context.unregisterReceiver(receiver)
            changeRegisteredState()
        }
    }

    override fun listen(): Observable<ConnectionStatus> = subject

    private fun Context?.getConnectivityManager() = this?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
