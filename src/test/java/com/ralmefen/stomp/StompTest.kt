/*
 * Drives RxStomp over a real websocket to a local MockWebServer, playing the STOMP server by hand.
 * The server listener puts each text frame the client sends into `frames` and each accepted socket
 * into `sockets`. Each test reads the client's frames in order and answers by sending raw frames
 * on that socket. `remoteConnectionError` is handed to the client factory, and the tests watch it
 * to see whether a lost connection asks for a reconnect.
 */
package com.ralmefen.stomp

import android.app.Application
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The STOMP client as RxStomp drives it, against a websocket server on 127.0.0.1 that answers
 * with frames written here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StompTest {

    private val server = MockWebServer()
    /**
     * Filled on the server's threads and read by the test thread, hence blocking queues; nextFrame
     * takes frames strictly in arrival order, so each test must take every frame it expects before
     * the ones after it.
     */
    private val frames = LinkedBlockingQueue<String>()
    private val sockets = LinkedBlockingQueue<WebSocket>()
    /**
     * The tests expect true here when an established connection drops, and nothing when the
     * connect itself is refused.
     */
    private val remoteConnectionError = PublishSubject.create<Boolean>()
    private lateinit var stomp: RxStomp

    @Before
    fun setUp() {
        // Only one upgrade response is queued, so each test can open one websocket.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets.add(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Sends the client's close code back so the close handshake can finish.
                webSocket.close(code, null)
            }
        }))
        // Port 0 lets the system choose a free port, which connect reads back from server.port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        // With acceptAllCertificates the certificate file is opened but not read, so any asset does.
        val client = Stomp_Factory.create({ RuntimeEnvironment.getApplication().assets }, { "images/android-logo-mask.png" },
                { true }, { remoteConnectionError }).get()
        stomp = RxStomp(client, Gson())
    }

    @After
    fun tearDown() {
        // Errors from close are swallowed, since some tests leave the connection failed or the
        // server already shut down.
        stomp.close().blockingSubscribe({}, {})
        server.shutdown()
    }

    private fun connect() = stomp.connect("ws://127.0.0.1:${server.port}/ws/devices", "token").test()

    /**
     * Waits up to 5 seconds; if no frame comes, poll gives null and the !! fails the test.
     */
    private fun nextFrame(): StompFrame = StompFrame.parse(frames.poll(5, TimeUnit.SECONDS)!!)

    private fun serverSocket() = sockets.poll(5, TimeUnit.SECONDS)!!

    @Test
    fun connectsAndDeliversMessagesToTheirSubscription() {
        val connected = connect()
        // The token travels as a bearer header on the upgrade request, before any STOMP frame is
        // sent.
        assertEquals("Bearer token", server.takeRequest().getHeader("Authorization"))
        val connect = nextFrame()
        assertEquals("CONNECT", connect.command)
        // "0,30000": the client offers no heart-beats of its own and asks the server for one every
        // 30000 ms.
        assertEquals("0,30000", connect.headers["heart-beat"])
        val socket = serverSocket()
        // Every STOMP frame ends with a NUL byte; the user-name header is what
        // getSubscriptionUserName reads back.
        socket.send("CONNECTED\nversion:1.2\nuser-name:user-1\n\n\u0000")
        connected.awaitCount(1).assertValue(true)
        assertEquals("user-1", stomp.getSubscriptionUserName())
        assertTrue(stomp.isConnected().blockingFirst())

        val topic = "/topic/user-1.fint.rpc.signal"
        val received = stomp.subscribeAndReceive(topic).test()
        val subscribe = nextFrame()
        assertEquals("SUBSCRIBE", subscribe.command)
        assertEquals(topic, subscribe.headers["destination"])
        // The first newline ends the last header line and the second is the blank line before the
        // body; %s takes the deviceId.
        val message = "\n\n{\"payloadVersion\":\"v1\",\"payload\":{\"deviceId\":\"%s\"}}\u0000"
        // A heart-beat and a message for a subscription that does not exist are passed over.
        socket.send("\n")
        socket.send("MESSAGE\ndestination:$topic\nsubscription:99\nmessage-id:1" + message.format("other"))
        socket.send("MESSAGE\ndestination:$topic\nsubscription:${subscribe.headers["id"]}\nmessage-id:2" + message.format("device-1"))
        // Only the message carrying the subscription id the client chose is delivered, so exactly
        // one value is expected.
        received.awaitCount(1)
        assertEquals(listOf("device-1"), received.values().map { it["deviceId"].asString })
    }

    @Test
    fun errorFrameOnConnectFailsTheConnection() {
        val connected = connect()
        assertEquals("CONNECT", nextFrame().command)
        val errors = remoteConnectionError.test()
        serverSocket().send("ERROR\nmessage:Access denied\n\nBad token\u0000")
        // The ERROR frame's message header has to reach the exception text.
        connected.awaitDone(5, TimeUnit.SECONDS).assertError { it is StompConnectionException && it.message!!.contains("Access denied") }
        assertFalse(stomp.isConnected().blockingFirst())
        // It never connected, so the watchdog is not asked to reconnect.
        errors.assertNoValues()
    }

    @Test
    fun errorReplyFailsTheRequestAndTheConnection() {
        val connected = connect()
        nextFrame()
        val socket = serverSocket()
        socket.send("CONNECTED\nversion:1.2\nuser-name:user-1\n\n\u0000")
        connected.awaitCount(1)
        // Subscribing to the RPC response topic first gives the reply below a subscription id to
        // match.
        stomp.subscribeToRpcResponse().blockingFirst()
        val subscription = nextFrame().headers["id"]
        val login = stomp.login("device-1", "user", "token").test()
        assertEquals("SEND", nextFrame().command)
        socket.send("MESSAGE\ndestination:/topic/fint.rpc.response\nsubscription:$subscription\nmessage-id:1\n\n" +
                "{\"payloadVersion\":\"v1\",\"payload\":{\"deviceId\":\"device-1\",\"response\":{\"id\":1,\"error\":{\"code\":403,\"message\":\"Forbidden\"}}}}\u0000")
        // A response carrying an error object (403 here) fails the login and also fails the
        // connect observable.
        login.awaitDone(5, TimeUnit.SECONDS).assertError(StompLoginException::class.java)
        connected.assertError(StompConnectionException::class.java)
    }

    @Test
    fun droppedConnectionAsksForAReconnect() {
        val connected = connect()
        nextFrame()
        val socket = serverSocket()
        val errors = remoteConnectionError.test()
        socket.send("CONNECTED\nversion:1.2\n\n\u0000")
        connected.awaitCount(1)
        // Shutting the server down drops the established socket; the connect observable then stays
        // open, neither completing nor failing.
        server.shutdown()
        errors.awaitCount(1).assertValue(true)
        connected.awaitDone(5, TimeUnit.SECONDS).assertNotComplete()
        assertFalse(stomp.isConnected().blockingFirst())
    }
}
