/*
 * Scans for Bluetooth LE devices, keeps the newest scan result for each MAC address, and passes
 * every result on to subscribers. start first resets state. It then subscribes the list updater to
 * the subject before starting the scan, because a PublishSubject does not replay earlier items.
 * The scan pushes its results into that subject, and stop disposes both subscriptions and empties
 * the list.
 */
package com.ralmefen.intercom.fti.devices

import com.ralmefen.bluetooth.BluetoothClient
import com.ralmefen.intercom.fti.name
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.toObservable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BluetoothDevicesService @Inject constructor(private val client: BluetoothClient) :
    DevicesService<ScanResult> {

    /**
     * Holds the list-updater and scan subscriptions; stop uses clear rather than dispose, so the
     * container stays usable for a later start.
     */
    private val disposable = CompositeDisposable()
    private val subject: Subject<ScanResult> = PublishSubject.create()
    private val devices: MutableList<ScanResult> = ArrayList()

    override fun start() {
        stop()
        subject.subscribe {
            Timber.d("New bluetooth device found: $it")
            synchronized(devices) {
                // Replaces any older result with the same MAC, so the newest ends up last: [A(m1),
                // B(m2)] plus A'(m1) gives [B, A'].
                devices.removeAll { result -> result.bleDevice.macAddress == it.bleDevice.macAddress }
                devices.add(it)
            }
        }.add()
        searchDevices()
    }

    private fun searchDevices() {
        client.scanDevices(SCAN_SETTINGS, SCAN_FILTER)
            .doOnSubscribe { it.add() }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribe({ subject.onNext(it) }, { Timber.e(it, "Bluetooth scan failed") })
    }

    private fun Disposable.add() = disposable.add(this)

    override fun stop() {
        disposable.clear()
        synchronized(devices) { devices.clear() }
    }

    override fun current() = synchronized(devices) { devices.toList() }.toObservable()

    override fun listenToChanges(): Observable<ScanResult> = subject

    override fun listenToChanges(deviceId: String) =
        listenToChanges().filter { deviceId == it.name() }
}

private val SCAN_SETTINGS = ScanSettings.Builder().build()
private val SCAN_FILTER = ScanFilter.empty()
