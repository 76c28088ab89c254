/*
 * Declares the Bluetooth operations the rest of the program depends on, in RxAndroidBle types:
 * observing adapter state, looking up addressed or bonded devices, foreground and background
 * scanning, and system prompts launched from an Activity.
 */
package com.ralmefen.bluetooth

import android.app.Activity

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.BackgroundScanner
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable

interface BluetoothClient {

    fun listenToStateChanges(): Observable<RxBleClient.State>

    fun device(macAddress: String): RxBleDevice

    fun bondedDevices(): Set<RxBleDevice>

    fun scanDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult>

    fun backgroundScanner(): BackgroundScanner

    fun state(): RxBleClient.State

    /**
     * In the shown implementation the outcome comes back through the activity's onActivityResult
     * rather than as a return value.
     */
    fun enable(activity: Activity)

    fun discoverable(activity: Activity)
}
