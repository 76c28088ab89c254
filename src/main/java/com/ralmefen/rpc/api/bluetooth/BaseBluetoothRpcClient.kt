/*
 * Implements an RpcClient over one BLE characteristic. Requests are serialized to JSON with Gson
 * and written with a long write, followed by a zero terminator. Replies are read chunk by chunk
 * until a chunk ends in a zero byte. connection() reuses a cached RxBleConnection while the device
 * reports CONNECTED; otherwise it waits DEFAULT_DELAY and establishes a new one, retrying forever
 * on error. close() drops that cache and disposes every tracked subscription. send chains
 * connection, write, a 500 ms pause and read, then parses the reply for resolveMessage, while the
 * sendWithoutWaiting variants stream regex matches instead of awaiting one reply.
 */
package com.ralmefen.rpc.api.bluetooth

import com.ralmefen.rpc.core.Request
import com.ralmefen.rpc.core.Response
import com.ralmefen.rpc.core.RpcClient
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException as BluetoothDisconnectedException
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlin.text.Regex

private const val END_MARK_VALUE = 0
val CHARACTERISTIC_UUID: UUID = UUID.fromString("731B41AB-9B10-4B9C-84BF-8FD39839D0AB")
/**
 * Zero terminator byte, appended to the payload only by sendWithoutWaiting2.
 */
private const val END_MARK: Byte = END_MARK_VALUE.toByte()
/**
 * Cold observable, so each subscriber gets its own 500 ms timer before the single Unit arrives; it
 * paces connecting, writing and the start of sendWithoutWaiting2.
 */
val DEFAULT_DELAY = Observable.just(Unit).delay(500L, TimeUnit.MILLISECONDS)

/**
 * Use [Factory.create] to get instance
 * */
open class BaseBluetoothRpcClient(
    private val device: RxBleDevice,
    override var gson: Gson
) : RpcClient {

    companion object Factory {
        fun create(device: RxBleDevice, gson: Gson) = BaseBluetoothRpcClient(device, gson)
    }

    override var nextId: Int = 0

    // Set when establishConnection emits and cleared by close(). It is reused only while the
    // device also reports CONNECTED.
    private var deviceConnection: RxBleConnection? = null
    private var disposable: Disposable? = null
    private val subscriptions = CompositeDisposable()


    // The connected check runs at subscription time, so each subscription, and each retry after an
    // error, re-evaluates whether to reuse or reconnect.
    private fun connection(): Observable<RxBleConnection> {
        return Observable.fromCallable { deviceConnection != null && RxBleConnection.RxBleConnectionState.CONNECTED == device.connectionState }
            .switchMap { isConnected ->
                if (isConnected) {
                    Observable.just(deviceConnection!!)
                } else {
                    DEFAULT_DELAY
                        .flatMap {
                            // autoConnect false requests a direct connection; RxAndroidBle keeps
                            // the link open only while this subscription is alive.
                            device.establishConnection(false)
                        }
                        .doOnNext {
                            deviceConnection = it
                        }
                }
            }.doOnSubscribe {
                // Every subscription is tracked, and close() disposes all of them.
                disposable = it
                // disposable tracks only the latest subscription, while the composite keeps them
                // all so close() can end each one.
                subscriptions.add(it)
            }.doOnNext {
                Timber.d("Connection status: ${deviceConnection != null}, $it")
            }.doOnError {
                Timber.e(it, "Connection error")
            }
            .retry()
    }


    override fun disconnect(): Observable<Boolean> {
        return Observable.fromCallable {
            close()
            true
        }
    }

    // Clearing the cache first makes the next connection() establish a new link rather than reuse
    // the one being disposed.
    private fun close() {
        deviceConnection = null
        disposable?.dispose()
        subscriptions.clear()
        disposable = null
    }


    // Example: a 9-byte reply whose last byte is the zero terminator becomes a 9-char string, and
    // removeRange(8, 9) keeps the first 8 chars for JSON parsing.
    override fun <T : Response<out Serializable>> send(
        request: Request<out Serializable>,
        responseClass: KClass<T>
    ): Observable<Response<Serializable>> {
        val payload = gson.toJson(request)
        return send(payload)
            .map { String(it) }
            .map { it.removeRange(it.length - 1, it.length) }
            .doOnNext {
                Timber.i("Message received: $it")
            }
            .map {
                gson.fromJson<JsonObject>(it)
            }.flatMap {
                resolveMessage(it, responseClass.javaObjectType)
            }
            .doOnError {
                Timber.e(it, "Send data error")
            }

    }

    // Only the delayed read is retried, up to 10 times; the write is not repeated.
    private fun send(payload: String): Observable<ByteArray> {
        return connection()
            .flatMap { connection: RxBleConnection ->
                write(connection, payload).flatMap {
                    Observable.just("")
                        .delay(500, TimeUnit.MILLISECONDS).flatMap {
                            read(connection)
                                .toList()
                                .map {
                                    // toList waits until read completes at the terminating chunk,
                                    // then joins all chunks in arrival order.
                                    var output = byteArrayOf()
                                    it.forEach {
                                        output += it
                                    }
                                    output
                                }
                                .toObservable()
                                .flatMap {
                                    // An empty result, or one holding only the terminator, counts
                                    // as a failed read and triggers the retry.
                                    if (it.size <= 1) {
                                        Observable.error(Throwable("Read data error, size <= 1, data: ${String(it)}"))
                                    } else {
                                        Observable.just(it)
                                    }
                                }
                        }.doOnError {
                            Timber.e(it, "Read data error")
                        }.retry(10)
                }
            }
    }





    // Instead of waiting for a full reply, each matching substring is emitted as soon as enough
    // bytes arrive; the stream ends once read sees the terminating chunk.
    protected fun sendWithoutWaiting(payload: String, regex: Regex): Observable<String> {
        return connection().flatMap { connection: RxBleConnection ->
            write(connection, payload).flatMap {
                // Per-write state: the whole received text so far and how many distinct matches
                // were already emitted.
                var receivedChunks = byteArrayOf()
                var emittedCount = 0

                read(connection).flatMap { chunk ->
                    Timber.d("Chunk: $chunk, ${String(chunk)}")
                    receivedChunks += chunk
                    val asString = String(receivedChunks)

                    // The regex reruns over the whole buffer, and only matches beyond emittedCount
                    // are new. Example: after chunk 1 the matches are [a], so a is emitted and the
                    // count becomes 1; after chunk 2 they are [a, b], so only b is emitted.
                    // Repeated identical text is emitted once because of distinct.
                    val findAll = regex.findAll(asString)
                        .map { it.value }
                        .filter { it.isNotEmpty() }
                        .distinct()
                        .toList()
                        .let { all -> all.drop(emittedCount).also { emittedCount = all.size } }
                    if (findAll.isNotEmpty()) {
                        Observable.fromIterable(findAll)
                    } else {
                        Observable.empty<String>()
                    }
                }
            }
        }
    }


    // The batch size equals the payload length, so a 20-byte request goes out as one 20-byte batch
    // plus a 1-byte END_MARK batch. Replies come from notifications on the same characteristic;
    // each chunk is matched on its own, and chunks without a match are dropped.
    protected fun sendWithoutWaiting2(requestString: String, regex: Regex): Observable<String> {
        return connection()
            .flatMap { rxBleConnection -> rxBleConnection.createNewLongWriteBuilder().setCharacteristicUuid(CHARACTERISTIC_UUID).setBytes(requestString.toByteArray() + END_MARK).setMaxBatchSize(requestString.toByteArray().size).build().map { rxBleConnection } }
            .retryWhen { errors ->
                errors.flatMap { error ->
                    Timber.e(error)
                    // A disconnect ends the stream with an error; any other error resubscribes to
                    // connect and write again.
                    if (error is BluetoothDisconnectedException) Observable.error<Throwable>(error) else Observable.just(error)
                }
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

    // The trailing zero byte marks the end of the request.
    private fun write(connection: RxBleConnection, payload: String): Observable<ByteArray> {
        return DEFAULT_DELAY.flatMap {
            connection
                .createNewLongWriteBuilder()
                .setCharacteristicUuid(CHARACTERISTIC_UUID)
                .setBytes((payload.toByteArray() + 0x00.toByte()).also {
                    Timber.i("Data to send: ${String(it)}")
                })
                .build()
        }
    }

    // Reads recursively: a chunk not ending in zero, including an empty one, merges in another
    // read, so the stream completes right after the terminating chunk.
    private fun read(connection: RxBleConnection): Observable<ByteArray> {
        return connection
            .readCharacteristic(CHARACTERISTIC_UUID)
            .toObservable().doOnNext {
                Timber.d("Chunk received: ${String(it)}")
            }.flatMap {
                // a message ends with a zero byte; keep reading until it arrives
                val endOfMessage = it.lastOrNull() == 0x00.toByte()
                Observable.just(it)
                    .mergeWith(if (!endOfMessage) read(connection) else Observable.empty<ByteArray>())
            }
    }


}
