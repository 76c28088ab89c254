/*
 * Republishes whether Bluetooth is READY as a Boolean on a BehaviorSubject, so new listeners get
 * the latest value at once. onResume subscribes to the client's state changes and onPause disposes
 * that subscription, while the subject outlives both. The state method reads the client's current
 * state directly.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.bluetooth.BluetoothClient
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BluetoothWatchdog @Inject constructor(private val client: BluetoothClient) : IWatchdog {

    private val subject: Subject<Boolean> = BehaviorSubject.create()
    private var disposable: Disposable? = null

    override fun onResume() {
        setupListener()
    }

    private fun setupListener() {
        // Clears any earlier subscription so repeated onResume calls never stack listeners.
        dispose()

        var lastState: RxBleClient.State? = null

        client.listenToStateChanges()
            .doOnNext { Timber.d("Bluetooth state change from $lastState to $it"); lastState = it }
            .map { state -> state == RxBleClient.State.READY }
            .subscribeOn(ApplicationSchedulers.cached())
            .doOnNext { Timber.d("Bluetooth enabled: $it") }
            .doOnError { Timber.e(it, "Bluetooth error") }
            .doOnSubscribe { this.disposable = it; Timber.d("Bluetooth listening to state change start") }
            .doOnComplete { Timber.d("Bluetooth listening to state change stop") }
            .subscribe(subject)
    }

    fun state(): RxBleClient.State {
        return client.state()
    }

    fun listen(): Subject<Boolean> {
        return subject
    }

    override fun onPause() {
        dispose()
    }

    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
