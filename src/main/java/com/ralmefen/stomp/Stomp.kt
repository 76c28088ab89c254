package com.ralmefen.stomp

import android.content.res.AssetManager
import com.ralmefen.rpc.core.empty
import com.ralmefen.websocket.RxWebSocket
import com.ralmefen.websocket.di.WebSocketModule
import io.reactivex.subjects.Subject
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

private const val CONNECT = "CONNECT"
private const val CONNECTED = "CONNECTED"
private const val DISCONNECT = "DISCONNECT"
private const val SEND = "SEND"
private const val SUBSCRIBE = "SUBSCRIBE"
private const val UNSUBSCRIBE = "UNSUBSCRIBE"
private const val MESSAGE = "MESSAGE"
private const val ERROR = "ERROR"

private const val HEADER_ACCEPT_VERSION = "accept-version"
private const val HEADER_HOST = "host"
private const val HEADER_USER_NAME = "user-name"
private const val HEADER_ID = "id"
private const val HEADER_DESTINATION = "destination"
private const val HEADER_SUBSCRIPTION = "subscription"
private const val HEADER_MESSAGE = "message"
private const val SUPPORTED_VERSIONS = "1.1,1.2"

private const val STATE_DISCONNECTED = 0
private const val STATE_CONNECTING = 1
private const val STATE_CONNECTED = 2

/**
 * A STOMP client (versions 1.1 and 1.2) over one RxWebSocket. The websocket's TLS follows the injected flags: only the
 * certificate at certificateLocation in the assets is trusted, or every certificate when
 * acceptAllCertificates is set.
 *
 * Listener callbacks run on the websocket's thread. A connection that breaks after CONNECTED, other
 * than through disconnectFromApp, is also reported on remoteConnectionErrorSubject unless error
 * emission is suppressed.
 */
class Stomp @Inject constructor() {

    @Inject
    lateinit var assetManager: AssetManager

    @Inject
    @field:Named("certificateLocationInAssets")
    lateinit var certificateLocation: String

    @Inject
    @field:Named("wsAcceptAllCertificates")
    @JvmField
    var acceptAllCertificates: Boolean = false

    @Inject
    @field:Named("remoteConnectionErrorSubject")
    lateinit var remoteConnectionErrorSubject: Subject<Boolean>

    /**
     * The user name that the server gives in CONNECTED; the user's own topics carry it.
     */
    @Volatile
    var subscriptionUserName: String = String.empty()
        private set

    private val client by lazy {
        WebSocketModule().provideWebSocket(assetManager, certificateLocation, acceptAllCertificates, HttpLoggingInterceptor())
    }

    @Volatile private var stompListener: StompListener? = null
    @Volatile private var networkListener: StompNetworkListener? = null
    @Volatile private var suppressErrorEmission = false
    @Volatile private var connection: Connection? = null
    private val nextSubscriptionId = AtomicInteger(0)

    /**
     * One websocket and what belongs to it. It reports to the listeners that were set when it was
     * opened, so a connection that is replaced still ends on its own listener.
     */
    private class Connection(val socket: RxWebSocket, val listener: StompListener?, val networkListener: StompNetworkListener?) {
        val subscriptions = ConcurrentHashMap<String, StompSubscription>()
        val connected = AtomicBoolean(false)
        /**
         * Set by the first end (an ERROR frame, a failure or a close), so a connection ends once.
         */
        val ended = AtomicBoolean(false)
        @Volatile var closedByApp = false
    }

    fun setStompListener(listener: StompListener) {
        stompListener = listener
    }

    fun setStompNetworkListener(listener: StompNetworkListener) {
        networkListener = listener
    }

    fun setSuppressErrorEmission(suppress: Boolean) {
        suppressErrorEmission = suppress
    }

    fun isConnected(): Boolean = connection?.connected?.get() == true

    /**
     * Opens the websocket with headers on its handshake, then sends CONNECT with connectHeaders.
     * A connection still open is closed first.
     */
    fun connect(url: String, headers: MutableMap<String, String>, connectHeaders: MutableMap<String, String>) {
        disconnectFromApp()
        val connection = Connection(RxWebSocket.create(client, Request.Builder()), stompListener, networkListener)
        this.connection = connection
        connection.networkListener?.onState(STATE_CONNECTING)
        val frameHeaders = linkedMapOf(HEADER_ACCEPT_VERSION to SUPPORTED_VERSIONS, HEADER_HOST to (URI(url).host ?: String.empty()))
        frameHeaders.putAll(connectHeaders)
        connection.socket.listenToMessage().subscribe { onFrame(connection, it) }
        // Both streams end with the websocket, which outlives this call.
        connection.socket.connect(url, headers).subscribe(
                { write(connection, CONNECT, frameHeaders) },
                { end(connection, it) },
                { end(connection, null) })
    }

    /**
     * Sends DISCONNECT and forgets the subscriptions; the websocket stays open until
     * disconnectFromApp.
     */
    fun disconnect() {
        val connection = connection ?: return
        if (connection.connected.getAndSet(false)) {
            write(connection, DISCONNECT, mutableMapOf())
        }
        connection.subscriptions.clear()
    }

    /**
     * Closes the websocket. The connection then ends with onClose, not with an error.
     */
    fun disconnectFromApp() {
        val connection = connection ?: return
        this.connection = null
        connection.closedByApp = true
        connection.connected.set(false)
        connection.socket.close().subscribe({}, { Timber.e(it, "Stomp websocket close error") })
    }

    fun send(topic: String, headers: MutableMap<String, String>, body: String) {
        val frameHeaders = linkedMapOf(HEADER_DESTINATION to topic)
        frameHeaders.putAll(headers)
        write(connected(), SEND, frameHeaders, body)
    }

    /**
     * Returns the id of the new subscription. Its messages reach the StompListener with the
     * destination they were sent to and this id as text.
     */
    fun subscribe(topic: String): Int {
        val connection = connected()
        val subscriptionId = nextSubscriptionId.getAndIncrement().toString()
        connection.subscriptions[subscriptionId] = StompSubscription(subscriptionId, topic, StompSubscriptionListener { headers, body ->
            connection.listener?.onMessage(headers[HEADER_DESTINATION] ?: topic, subscriptionId, body)
        })
        write(connection, SUBSCRIBE, linkedMapOf(HEADER_ID to subscriptionId, HEADER_DESTINATION to topic))
        return subscriptionId.toInt()
    }

    fun unsubscribe(id: String) {
        val connection = connected()
        connection.subscriptions.remove(id)
        write(connection, UNSUBSCRIBE, mutableMapOf(HEADER_ID to id))
    }

    private fun connected(): Connection =
            connection?.takeIf { it.connected.get() } ?: throw IllegalStateException("Stomp is not connected")

    private fun write(connection: Connection, command: String, headers: MutableMap<String, String>, body: String = String.empty()) {
        if (!connection.socket.send(StompFrame.serialize(command, headers, body)).blockingFirst()) {
            throw IllegalStateException("Stomp $command frame not sent")
        }
    }

    private fun onFrame(connection: Connection, text: String) {
        // A line break alone is the server's heart-beat.
        if (text.isBlank() || connection.ended.get()) return
        try {
            val frame = StompFrame.parse(text)
            when (frame.command) {
                CONNECTED -> {
                    subscriptionUserName = frame.headers[HEADER_USER_NAME] ?: String.empty()
                    connection.connected.set(true)
                    connection.networkListener?.onState(STATE_CONNECTED)
                    connection.listener?.onOpen()
                }
                MESSAGE -> connection.subscriptions[frame.headers[HEADER_SUBSCRIPTION]]?.callback?.onMessage(frame.headers, frame.body)
                        ?: Timber.d("Stomp message without subscription: ${frame.headers}")
                // An ERROR that answers CONNECT is how the server refuses the credentials.
                ERROR -> end(connection, StompConnectionException("Stomp error: ${frame.headers[HEADER_MESSAGE].orEmpty()} ${frame.body}".trim()))
                else -> Timber.d("Stomp frame ignored: ${frame.command}")
            }
        } catch (exception: Exception) {
            // One frame that can't be read or handled does not end the connection.
            Timber.e(exception, "Stomp frame error: $text")
        }
    }

    private fun end(connection: Connection, error: Throwable?) {
        if (connection.ended.getAndSet(true)) return
        val wasConnected = connection.connected.getAndSet(false)
        connection.networkListener?.onState(STATE_DISCONNECTED)
        if (error == null || connection.closedByApp) {
            connection.listener?.onClose()
        } else {
            Timber.e(error, "Stomp connection error")
            connection.listener?.onError(error)
            if (wasConnected && !suppressErrorEmission) {
                remoteConnectionErrorSubject.onNext(true)
            }
        }
        if (this.connection === connection && !connection.closedByApp) {
            // The server ended it: close the websocket too.
            disconnectFromApp()
        }
    }
}
