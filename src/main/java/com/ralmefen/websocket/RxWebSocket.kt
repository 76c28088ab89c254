/*
 * Wraps an OkHttp web socket in RxJava streams. Each subscription to connect closes any socket
 * held, opens a new one, then emits true on open, completes on a normal close and errors on
 * failure. Text and binary frames go to one shared message subject and failures also to a shared
 * error subject, so those streams outlive single connections. close and send act on the socket
 * opened last. The client and request builder must be set, by injection or create, before connect
 * is subscribed.
 */
package com.ralmefen.websocket

import com.ralmefen.translation.http.HttpTranslatedException

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Named

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocketListener

import okio.ByteString

import timber.log.Timber

class RxWebSocket
@Inject constructor()
    : WebSocket<Observable<Boolean>, Observable<String>, Observable<Throwable>> {

    @Inject
    @field:Named("webSocketClient")
    lateinit var client: OkHttpClient

    @Inject
    lateinit var requestBuilder: okhttp3.Request.Builder

    private var webSocket: okhttp3.WebSocket? = null

    // PublishSubjects pass each value only to current subscribers, so values arriving before
    // listenToMessage or listenToError is subscribed are lost.
    private val messageSubject = PublishSubject.create<String>()
    private val errorSubject = PublishSubject.create<Throwable>()
    // Written from OkHttp's listener callbacks and read by isConnected on other threads.
    private val connected = AtomicBoolean(false)

    override fun connect(url: String): Observable<Boolean> {
        return connect(url, emptyMap())
    }

    override fun connect(url: String, headers: Map<String, String>): Observable<Boolean> {
        return Observable.create { emitter ->
            try {
                // If client is still uninitialised, the access throws inside this try and the
                // subscriber receives the error.
                client.let { client ->
                    webSocket?.close(CLOSE_STATUS_NORMAL, null)
                    webSocket = client.newWebSocket(
                            synchronized(requestBuilder) { with(requestBuilder) {
                                url(url)
                                headers(Headers.of(headers))
                                build()
                            } },
                            object : WebSocketListener() {
                                override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                                    super.onOpen(webSocket, response)
                                    connected.set(true)
                                    emitter.onNext(connected.get())
                                }

                                override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                                    super.onClosed(webSocket, code, reason)
                                    connected.set(false)
                                    emitter.onComplete()
                                }

                                override fun onFailure(webSocket: okhttp3.WebSocket, throwable: Throwable, response: Response?) {
                                    super.onFailure(webSocket, throwable, response)
                                    connected.set(false)
                                    Timber.d(throwable, "WebSocket onFailure")
                                    // Only header names are logged; values may carry credentials
                                    Timber.d("Connection url=$url, headers=${headers.keys}")
                                    try {
                                        // A throwable without a message gives "Connection failure:
                                        // no response"; a failure before any response passes
                                        // status 500.
                                        val e = Exception("Connection failure: ${throwable.message ?: "no response"}", throwable)
                                        val t = HttpTranslatedException(response?.code() ?: 500, e.message, e)
                                        emitter.onError(t)
                                        // Also sent to errorSubject, reaching listeners that never
                                        // subscribed to this connect.
                                        errorSubject.onNext(t)
                                    } catch (e: Exception) {
                                        Timber.e(e, "Exception translation error")
                                    }
                                }

                                override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                                    super.onMessage(webSocket, text)
                                    messageSubject.onNext(text)
                                }

                                override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                                    super.onMessage(webSocket, bytes)
                                    // Binary frames are decoded as UTF-8 into the same text
                                    // stream.
                                    messageSubject.onNext(bytes.utf8())
                                }
                            })
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    override fun close(): Observable<Boolean> {
        return Observable.create { emitter ->
            try {
                // OkHttp's close returns true only when this call starts a graceful shutdown, so a
                // repeated close emits false, as does having no socket.
                emitter.onNext(webSocket?.close(CLOSE_STATUS_NORMAL, null) ?: false)
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    override fun send(message: String): Observable<Boolean> {
        return Observable.create { emitter ->
            try {
                // True means only that OkHttp queued the message; false when it cannot be queued,
                // e.g. while closing, or when there is no socket.
                emitter.onNext(webSocket?.send(message) ?: false)
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    override fun listenToMessage(): Subject<String> {
        return messageSubject
    }

    override fun listenToError(): Subject<Throwable> {
        return errorSubject
    }

    fun isConnected(): Observable<Boolean> {
        // The flag is read when this method runs, not at subscription, so a stored Observable
        // keeps that snapshot.
        return Observable.just(connected.get())
    }

    companion object {
        /**
         * 1000 is the WebSocket protocol's normal-closure status code.
         */
        private const val CLOSE_STATUS_NORMAL = 1000

        /**
         * Sets both lateinit fields directly, for use without injection.
         */
        fun create(client: OkHttpClient, requestBuilder: okhttp3.Request.Builder)
                : RxWebSocket = RxWebSocket().also {
            it.client = client
            it.requestBuilder = requestBuilder
        }
    }
}
