// Stand-in for the intercom device on the local network, which is hardware: on its loopback
// address it serves msstate over HTTP (port 8080) and, over TLS (port 8081), the JSON-RPC
// websocket /wsock with its relay signals, the camera's MJPEG stream /live/stream.jpg and the
// current picture /live/image.jpg. OkHttp's MockWebServer does the HTTP, TLS and websocket work.
// Its certificate is the cloud stand-in's (CloudStandIn.serverTls()), of the CA that the app trusts.
// Nothing answers while the device is off the network (no interface up).
package com.ralmefen.standin.device

import com.google.gson.JsonObject
import com.ralmefen.standin.cloud.CloudStandIn
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.imageio.ImageIO

internal class DeviceLan(private val device: IntercomDevice) {

    private val sockets = CopyOnWriteArrayList<WebSocket>()
    private val camera = DeviceCamera()
    /** MockWebServer logs each request; java.util.logging keeps a logger's level only while it is referenced. */
    private val quiet = Logger.getLogger(MockWebServer::class.java.name)

    fun start() {
        quiet.level = Level.WARNING
        val address = InetAddress.getByName(device.ip)
        MockWebServer().apply {
            setDispatcher(dispatcher { if (it.path == "/msstate") json(msState()) else MockResponse().setResponseCode(404) })
            start(address, MSSTATE_PORT)
        }
        MockWebServer().apply {
            useHttps(CloudStandIn.serverTls().socketFactory, false)
            setProtocolNegotiationEnabled(false)
            setDispatcher(dispatcher(::secure))
            start(address, SECURE_PORT)
        }
    }

    /** Sends a device signal to every open websocket, as a JSON-RPC notification. */
    fun signal(method: String, params: JsonObject) {
        val text = JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            addProperty("method", method)
            add("params", params)
        }.toString()
        sockets.forEach { it.send(text) }
    }

    /** The device left the network: its websockets break. */
    fun drop() = sockets.forEach { it.cancel() }

    fun snapshot(): ByteArray = camera.frame(System.currentTimeMillis() / FRAME_MS)

    private fun secure(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        return when (url.encodedPath()) {
            "/wsock" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    sockets.add(webSocket)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    device.handle(text)?.let { webSocket.send(it) }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    sockets.remove(webSocket)
                    webSocket.close(code, null)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    sockets.remove(webSocket)
                }
            })
            "/live/image.jpg", "/live/stream.jpg" -> when {
                !device.validToken(url.queryParameter("token").orEmpty()) -> MockResponse().setResponseCode(401)
                url.encodedPath() == "/live/image.jpg" ->
                    MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(snapshot()))
                else -> stream()
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * A camera's MJPEG stream, one frame per FRAME_MS. MockWebServer only serves whole bodies: the
     * stream is STREAM_MINUTES long and has no end, the connection stays open after it and the
     * picture stands still.
     */
    private fun stream(): MockResponse {
        val start = System.currentTimeMillis() / FRAME_MS
        val frames = STREAM_MINUTES * 60_000 / FRAME_MS
        val body = Buffer()
        for (i in 0 until frames) {
            val jpeg = camera.frame(start + i)
            body.writeUtf8("--$BOUNDARY\r\nContent-Type: image/jpeg\r\nContent-Length: ${jpeg.size}\r\n\r\n").write(jpeg).writeUtf8("\r\n")
        }
        return MockResponse()
            .setHeader("Content-Type", "multipart/x-mixed-replace; boundary=$BOUNDARY")
            .setBody(body)
            .removeHeader("Content-Length")
            .throttleBody(body.size() / frames, FRAME_MS, TimeUnit.MILLISECONDS)
    }

    private fun msState() = JsonObject().apply {
        val group = device.group()
        addProperty("name", device.name)
        addProperty("state", "master")
        addProperty("master", device.name)
        addProperty("fti-state", if (device.installationMode) "fti" else "done")
        addProperty("group-id", group?.first.orEmpty())
        addProperty("group-name", group?.second.orEmpty())
        addProperty("group-version", 1)
        addProperty("group-completed", group != null)
        addProperty("sw-version", "2.4.1")
        addProperty("db-version", 3)
        // the group's devices; only this one is on the network
        add("active-map", com.google.gson.JsonArray().apply {
            (group?.third ?: listOf(device.name)).forEach { name ->
                add(JsonObject().apply {
                    addProperty("name", name)
                    addProperty("active", name == device.name)
                })
            }
        })
    }

    private fun json(body: JsonObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** Off the network, connections close at once, and requests on open ones get no answer. */
    private fun dispatcher(serve: (RecordedRequest) -> MockResponse) = object : Dispatcher() {
        override fun peek() =
            if (device.onLan()) super.peek() else MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)

        override fun dispatch(request: RecordedRequest) =
            if (device.onLan()) serve(request) else MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
    }

    companion object {
        const val MSSTATE_PORT = 8080
        const val SECURE_PORT = 8081
        const val BOUNDARY = "frame"
        const val FRAME_MS = 250L
        const val STREAM_MINUTES = 10
    }
}

/** The device's camera: a small scene with a light that moves, as JPEG frames. */
internal class DeviceCamera {

    private val frames: List<ByteArray> by lazy {
        System.setProperty("java.awt.headless", "true")
        (0 until FRAMES).map { i ->
            val image = BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                color = Color(70, 90, 120)
                fillRect(0, 0, WIDTH, HEIGHT)
                color = Color(120, 72, 40)
                fillRect(WIDTH / 2 - 12, 10, 24, HEIGHT - 10)
                color = Color(250, 220, 90)
                fillRect(i * (WIDTH - 8) / (FRAMES - 1), 2, 8, 6)
                dispose()
            }
            ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }
    }

    /** The current picture as the camera encodes it. */
    fun frame(n: Long) = frames[(n % FRAMES).toInt()]

    companion object {
        private const val FRAMES = 8
        private const val WIDTH = 64
        private const val HEIGHT = 48
    }
}
