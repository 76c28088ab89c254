/*
 * Sends RPC requests to a Bluetooth device as Gson-built JSON and turns the replies into typed
 * objects. For access points, a request with an id from nextId() goes to sendWithoutWaiting2,
 * which splits the reply text using a regex. Each match is then parsed into an AccessPoint.
 */
package com.ralmefen.rpc.api.bluetooth

import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.BaseRpcApi
import com.ralmefen.rpc.api.GetAccessPoints
import com.ralmefen.rpc.api.GetAccessPointsRequest
import com.ralmefen.rpc.api.RelayStateChanged
import com.google.gson.Gson
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import timber.log.Timber

/**
 * The lazy .*? stops at the first closing brace, so an access point object with nested braces
 * would be cut short.
 */
private val REGEX_ACCESS_POINTS = Regex("(\\{.\"ssid\":).*?(\\})")

class BluetoothRpcApi private constructor(device: RxBleDevice, gson: Gson) : BaseRpcApi,
    BaseBluetoothRpcClient(device, gson) {

    companion object Factory {
        fun create(device: RxBleDevice, gson: Gson) = BluetoothRpcApi(device, gson)
    }

    override var gson: Gson = gson

    override fun listenToRelayStateChanged(relay: Int): Observable<RelayStateChanged> {
        // Completes at once with no items, so subscribers never see relay changes over this
        // transport.
        return Observable.empty()
    }

    fun getAccessPointsWithoutWaiting(token: String): Observable<AccessPoint> {
        return sendWithoutWaiting2(
            requestString = buildAccessPointsRequest(token),
            regex = REGEX_ACCESS_POINTS
        )
            .map { gson.fromJson(it, AccessPoint::class.java) }
            .doOnError { Timber.e(it, "Error parsing AccessPoint") }
    }

    private fun buildAccessPointsRequest(token: String): String = gson.toJson(
        GetAccessPointsRequest(nextId(), GetAccessPoints(token))
    )
}
