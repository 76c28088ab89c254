package com.ralmefen.rpc.api.bluetooth

import com.google.gson.Gson
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

private const val END_MARK_VALUE = 0
val CHARACTERISTIC_UUID: UUID = UUID.fromString("731B41AB-9B10-4B9C-84BF-8FD39839D0AB")
private const val END_MARK: Byte = END_MARK_VALUE.toByte()
val DEFAULT_DELAY = Observable.just(Unit).delay(500L, TimeUnit.MILLISECONDS)

abstract class BaseBluetoothRpcClient(
    val device: RxBleDevice,
    gson: Gson
) {
    private val _nextId = AtomicInteger(0)

    protected fun nextId(): Int = _nextId.incrementAndGet()

    // Writes the request, then emits the first regex match from each notification. Notifications
    // without a match emit nothing.
    protected fun sendWithoutWaiting2(requestString: String, regex: Regex): Observable<String> {
        return device
            .establishConnection(false)
            .flatMap { rxBleConnection -> rxBleConnection.createNewLongWriteBuilder().setCharacteristicUuid(CHARACTERISTIC_UUID).setBytes(requestString.plus(END_MARK_VALUE).toByteArray()).setMaxBatchSize(requestString.toByteArray().size).build() }
            .retryWhen { errors ->
                errors.flatMap { error ->
                    Timber.e(error)
                    // Any error except BluetoothDisconnectedException resubscribes and repeats the
                    // write. A disconnect ends the stream with that error.
                    if (error is BluetoothDisconnectedException) Observable.error<Throwable>(error) else Observable.just(error)
                }
            }
            .flatMap {
                device.establishConnection(false)
            }
            .flatMap { connection ->
                connection.setupNotification(CHARACTERISTIC_UUID)
            }
            .flatMap { it }
            .doOnNext { Timber.tag("Bluetooth send regex2").d("${String(it)}") }
            .let { o -> DEFAULT_DELAY.flatMap { o } }
            .map(::String)
            .map(regex::find)
            .map { it?.value ?: "" }
            .filter { it.isNotEmpty() }
    }

}
