// Stand-in for the cloud, not the product: one connection to the gateway's STOMP socket
// (wss://gw.cloud.example:8443/ws/devices). CONNECT with the user's access token answers CONNECTED
// with the account id as user-name, the name that the app's topics carry; SEND to a device's
// fint.rpc.request topic goes to the device through the DeviceLink, and its answer comes back on
// /topic/fint.rpc.response to the sender's /user/topic/fint.rpc.response subscription.
package com.ralmefen.standin.cloud

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class StompSession(private val state: CloudState, private val handshakeAuthorization: String?) : WebSocketListener() {

    @Volatile private var socket: WebSocket? = null
    @Volatile var accountId: String? = null
    /** Subscription id to destination. */
    private val subscriptions = ConcurrentHashMap<String, String>()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        socket = webSocket
        // Frames end with NUL; bare line ends between them are heart-beats.
        text.replace("\r\n", "\n").split('\u0000').map { it.trimStart('\n') }.filter { it.isNotEmpty() }.forEach(::frame)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        closed()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed()

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed()

    fun close() {
        socket?.close(1000, null)
        closed()
    }

    /** Ends the session as a STOMP server does for a token that is no longer valid: ERROR, then the close. */
    fun refuse() {
        write("ERROR", mapOf("message" to "Access token is invalid or expired"), "Access token is invalid or expired")
        close()
    }

    private fun closed() {
        synchronized(state) { state.stompSessions.remove(this) }
    }

    private fun frame(text: String) {
        val lines = text.substringBefore("\n\n").lines()
        val headers = lines.drop(1).filter { it.contains(':') }.associate { it.substringBefore(':') to it.substringAfter(':') }
        synchronized(state) {
            when (lines[0].trim()) {
                "CONNECT", "STOMP" -> connect(headers)
                "SUBSCRIBE" -> subscribe(headers["id"] ?: return, headers["destination"] ?: return)
                "UNSUBSCRIBE" -> subscriptions.remove(headers["id"])
                "SEND" -> send(headers["destination"] ?: return, text.substringAfter("\n\n", ""))
                "DISCONNECT" -> socket?.close(1000, null)
            }
            headers["receipt"]?.let { write("RECEIPT", mapOf("receipt-id" to it), "") }
        }
    }

    private fun connect(headers: Map<String, String>) {
        val authorization = headers["Authorization"] ?: headers["authorization"] ?: handshakeAuthorization ?: headers["passcode"]
        val account = state.grant(authorization?.replace(Regex("^bearer\\s+", RegexOption.IGNORE_CASE), ""))?.account
        if (account == null || !state.acceptsTerms(account)) {
            refuse()
            return
        }
        accountId = account.id
        state.stompSessions.add(this)
        write("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0", "user-name" to account.id), "")
    }

    private fun subscribe(id: String, destination: String) {
        val account = accountId ?: return
        subscriptions[id] = destination
        if (destination == "/topic/$account.device.management.registration") {
            state.undelivered.remove(account)?.forEach { deliver(destination, destination, it) }
        }
    }

    private fun send(destination: String, body: String) {
        val account = state.accountById(accountId) ?: return
        if (!destination.startsWith("/topic/") || !destination.endsWith(".fint.rpc.request")) return
        val deviceId = destination.removePrefix("/topic/").removeSuffix(".fint.rpc.request")
        val request = JsonParser().parse(body).asJsonObject.getAsJsonObject("payload")?.getAsJsonObject("request") ?: return
        if (!state.canUse(account, deviceId)) {
            reply(deviceId, CloudState.GSON.toJson(mapOf("jsonrpc" to "2.0", "id" to request.get("id"),
                "error" to mapOf("code" to 403, "message" to "Forbidden"))))
            return
        }
        val link = CloudStandIn.link()
        CloudStandIn.worker.execute {
            val answer = try { link.rpc(deviceId, request.toString()) } catch (e: RuntimeException) { null }
            if (answer != null) synchronized(state) { reply(deviceId, answer) }
        }
    }

    private fun reply(deviceId: String, answer: String) {
        deliver("/topic/fint.rpc.response", "/user/topic/fint.rpc.response",
            mapOf("deviceId" to deviceId, "response" to JsonParser().parse(answer).asJsonObject))
    }

    /** A MESSAGE with the destination to each subscription to subscribedTo; true if there was one. */
    fun deliver(destination: String, subscribedTo: String, payload: Any): Boolean {
        val ids = subscriptions.filterValues { it == subscribedTo }.keys
        val body = CloudState.GSON.toJson(mapOf("payloadVersion" to "v1", "payload" to payload))
        ids.forEach {
            write("MESSAGE", mapOf("destination" to destination, "subscription" to it,
                "message-id" to CloudState.uuid(), "content-type" to "application/json;charset=UTF-8"), body)
        }
        return ids.isNotEmpty()
    }

    /** Header values carry no colon: the app's frame reader splits each header line at every one. */
    private fun write(command: String, headers: Map<String, String>, body: String) {
        socket?.send(StringBuilder(command).append('\n').apply {
            headers.forEach { (key, value) -> append(key).append(':').append(value).append('\n') }
        }.append('\n').append(body).append('\u0000').toString())
    }
}
