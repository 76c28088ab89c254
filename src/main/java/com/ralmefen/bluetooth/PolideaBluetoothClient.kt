/*
 * Implements BluetoothClient by passing each query straight to one lazily created RxBleClient, and
 * at construction sets the library's log level and sends its log output to Timber. The enable and
 * discoverable prompts are started from a caller's Activity, so their results reach that Activity
 * under BLUETOOTH_REQUEST_CODE or LOCATION_REQUEST_CODE. Instances can only be obtained through
 * Factory.create.
 */
package com.ralmefen.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.util.Log

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.internal.RxBleLog
import com.polidea.rxandroidble2.scan.BackgroundScanner
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable

import timber.log.Timber

class PolideaBluetoothClient private constructor(
        private val context: Context,
        private val debug: Boolean
) : BluetoothClient {

    /**
     * Lazy, so RxBleClient.create(context) runs on the first call to any delegating method rather
     * than at construction.
     */
    private val client: RxBleClient by lazy { create() }

    init {
        // Both calls are static, so every new instance resets logging for the whole process; with
        // debug false only errors are logged.
        RxBleClient.setLogLevel(if (debug) Log.DEBUG else Log.ERROR)
        // Each library message goes to Timber with the library's own tag and level.
        RxBleLog.setLogger { level, tag, msg ->
            Timber.tag(tag).log(level, msg)
        }
    }

    override fun listenToStateChanges(): Observable<RxBleClient.State> = client.observeStateChanges()

    override fun device(macAddress: String): RxBleDevice = client.getBleDevice(macAddress)

    override fun bondedDevices(): Set<RxBleDevice> = client.bondedDevices

    /**
     * The spread operator forwards the array as separate arguments; with no filters an empty
     * vararg is passed.
     */
    override fun scanDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
            client.scanBleDevices(scanSettings, *scanFilters)


    override fun backgroundScanner(): BackgroundScanner = client.backgroundScanner

    override fun state(): RxBleClient.State = client.state

    /**
     * Both prompts start back to back; the location check is asynchronous, so its dialog, if any,
     * can appear after the Bluetooth dialog.
     */
    override fun enable(activity: Activity) {
        startSettings(activity, BluetoothAdapter.ACTION_REQUEST_ENABLE)

        startLocationSettings(activity)
    }

    /**
     * Every caller uses BLUETOOTH_REQUEST_CODE, so enable and discoverable results share the code
     * 1.
     */
    private fun startSettings(activity: Activity, intentAction: String) {
        val enableBtIntent = Intent(intentAction)
        activity.startActivityForResult(enableBtIntent, BLUETOOTH_REQUEST_CODE)
    }

    override fun discoverable(activity: Activity) {
        startSettings(activity, BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
    }

    private fun create(): RxBleClient = RxBleClient.create(context)

    /**
     * setAlwaysShow(true) asks for the settings dialog to be shown when location needs changing.
     */
    private fun startLocationSettings(activity: Activity) {
        val locationClient = GoogleApiClient.Builder(context).addApi(LocationServices.API).build()

        locationClient.connect()

        val locationRequest = LocationRequest.create()
        val locationSettingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build()

        LocationServices.SettingsApi.checkLocationSettings(locationClient, locationSettingsRequest)
                .setResultCallback {
                    val status = it.status
                    // The Google API client is disconnected as soon as the result arrives, before
                    // the status is acted on.
                    locationClient.disconnect()

                    // Only RESOLUTION_REQUIRED opens a dialog; success and every other status end
                    // here without notice.
                    if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            it.status.startResolutionForResult(activity, LOCATION_REQUEST_CODE)
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed launch is only logged at debug level, and the caller is not
                            // told.
                            Timber.d("Failed to show location settings dialog")
                        }
                    }
                }
    }

    companion object Factory {

        /**
         * Each call builds a new instance and runs the init logging setup again.
         */
        fun create(context: Context, debug: Boolean) = PolideaBluetoothClient(context, debug)
    }
}
