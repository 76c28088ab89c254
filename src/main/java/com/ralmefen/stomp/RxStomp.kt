/*
 * Wraps a Stomp client in RxJava Observables so the app can send RPC requests to devices
 * identified by a deviceId and receive their replies, signals and topic messages. connect installs
 * a listener that parses every incoming frame and pushes (topic, subscription id, payload) into
 * messageSubject; every read path here filters that one shared subject. Each RPC method takes a
 * fresh id from getNextId, sends to "/topic/<deviceId>.fint.rpc.request" through request, waits
 * for the reply matching device and id, then a resolver turns response.result into a typed value.
 * Screenshot, registration and generic topic streams first call subscribe, then filter the same
 * subject. No stream sees a message until connect has been subscribed and its listener is
 * installed.
 */
package com.ralmefen.stomp

import com.ralmefen.restapi.Device
import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.AddAddress
import com.ralmefen.rpc.api.Address
import com.ralmefen.rpc.api.ApplyConfig
import com.ralmefen.rpc.api.DeviceUser
import com.ralmefen.rpc.api.Disconnect
import com.ralmefen.rpc.api.GetAccessPoints
import com.ralmefen.rpc.api.GetAddressById
import com.ralmefen.rpc.api.GetAllAddresses
import com.ralmefen.rpc.api.GetUserByName
import com.ralmefen.rpc.api.Login
import com.ralmefen.rpc.api.OpenRelay
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.rpc.api.RemoveAddress
import com.ralmefen.rpc.api.SetActiveAccessPoint
import com.ralmefen.rpc.api.SetStaticIPv4
import com.ralmefen.rpc.api.SipAccount
import com.ralmefen.rpc.api.State
import com.ralmefen.rpc.api.Token
import com.ralmefen.rpc.api.User
import com.ralmefen.rpc.api.WlanConfig
import com.ralmefen.rpc.core.empty
import com.ralmefen.stomp.websockets.interfaces.RpcRalmefenWebSocketsMessage
import com.ralmefen.stomp.websockets.interfaces.SimpleRalmefenWebSocketsMessage
import com.ralmefen.stomp.websockets.interfaces.StompRalmefenWebSocketsMessage
import com.github.salomonbrys.kotson.contains
import com.github.salomonbrys.kotson.get
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Stomp carries the frames; gson parses incoming payloads and serialises outgoing params.
 */
class RxStomp @Inject constructor(private val stomp: Stomp, internal val gson: Gson) {

    /**
     * JSON keys used when matching payloads: deviceId at the top level, id and result inside the
     * response object, method and params inside the signal object.
     */
    companion object {
        const val DEVICE_ID = "deviceId"
        const val RPC_ID = "id"
        const val RPC_METHOD = "method"
        const val RPC_PARAMS = "params"
        const val RPC_SIGNAL = "signal"
        const val STOMP_RESPONSE = "response"
        const val STOMP_RESULT = "result"
    }

    /**
     * Shared RPC id counter. getNextId pre-increments, so the first id handed out is 1, and every
     * request method and the three-argument send draw from it.
     */
    private var nextId: Int = 0
    /**
     * Subscription id from the latest startScreenshots call. Older screenshot streams compare
     * against it and stop passing messages once it changes.
     */
    private var currentScreenshotsSubscriptionId: Int = 0


    /**
     * Every parsed incoming frame, as (STOMP topic, subscription id, payload). A PublishSubject
     * replays nothing, so a filter must be attached before the awaited message arrives.
     */
    internal val messageSubject: PublishSubject<Triple<String, String, JsonObject>> = PublishSubject.create()
    /**
     * Receives transport errors and error replies from the listener. Late subscribers miss errors
     * that were emitted earlier.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * The returned Observable is cold: each subscription installs the listeners again and calls
     * stomp.connect again. It emits true when the socket opens, completes on close and fails on a
     * transport error or an error reply.
     */
    fun connect(url: String, token: String): Observable<Boolean> {
        return Observable.create { emiter ->
            try {
                stomp.setStompNetworkListener(RxStompConnectListener())
                stomp.setStompListener(object : StompListener {
                    override fun onOpen() {
                        emiter.onNext(true)
                    }

                    override fun onClose() {
                        emiter.onComplete()
                    }

                    override fun onError(exception: Throwable) {
                        // tryOnError does not reach the global RxJava handler when the subscriber
                        // has already gone or has already failed. errorSubject still gets the
                        // exception either way.
                        emiter.tryOnError(exception)
                        errorSubject.onNext(exception)
                    }

                    override fun onMessage(topic: String, subscriptionId: String, message: String) {

                        // Parses the raw frame body with Response and keeps only its payload
                        // object. That payload is what every filter and resolver below reads.
                        val payload = gson.fromJson(message, Response::class.java).payload

                        Timber.d("Stomp message, topic=$topic, message=$message")

                        // A payload whose "response" object holds an "error" key counts as a
                        // failure. It goes to onError and still reaches messageSubject, so a
                        // request waiting on that reply fails when its result is read.
                        val isError = payload.contains("response") && payload.getAsJsonObject("response").contains("error")

                        if (isError) {
                            // onError here is this listener's own override. The error reply
                            // therefore ends the connect stream, if it is still live, and reaches
                            // listenToError subscribers.
                            onError(StompConnectionException("Connection process error, message payload: $payload"))
                        }
                        messageSubject.onNext(Triple(topic, subscriptionId, payload))

                    }
                })
                // Sends the token as a Bearer Authorization header. Under the STOMP heart-beat
                // rule, "0,30000" means the client sends no heartbeats and asks the server for one
                // every 30000 ms.
                stomp.connect(url, mutableMapOf("Authorization" to "Bearer $token"), mutableMapOf("heart-beat" to "0,30000"))
            } catch (exception: Exception) {
                // Covers failures thrown synchronously while installing listeners or starting the
                // connection; later failures arrive through the listener.
                emiter.onError(exception)
            }

        }
    }

    /**
     * Runs disconnect and then disconnectFromApp. If the first call throws, the second is skipped
     * and the subscriber gets the error. Whether connect's stream completes depends on the
     * listener's onClose firing.
     */
    fun close(): Observable<Boolean> {
        return Observable.create { emiter ->
            try {
                stomp.disconnect()
                stomp.disconnectFromApp()


                emiter.onNext(true)
                emiter.onComplete()
            } catch (exception: Exception) {
                emiter.onError(exception)
            }

        }
    }

    fun setSuppressErrorEmission(suppress: Boolean) {
        stomp.setSuppressErrorEmission(suppress)
    }

    /**
     * Example: with the counter at 2 and deviceId "d1", this sends id 3 to
     * "/topic/d1.fint.rpc.request". It then waits for a payload whose deviceId is "d1" and whose
     * response.id is 3, and parses response.result as a Token.
     */
    fun login(deviceId: String, userName: String, token: String): Observable<Token> {
        val id = getNextId()
        // The reply listener is attached before the request is sent, so an early reply is not
        // lost.
        return request(id, deviceId, String.format("/topic/%s.fint.rpc.request", deviceId), "com.ralmefen.intercom.account.login", JSONObject(gson.toJson(Login(userName, token))))
                .flatMap {
                    resolverResponseToToken(it)
                }
    }


    /**
     * No bound is applied, so after Int.MAX_VALUE the value wraps to negative numbers.
     */
    private fun getNextId(): Int {
        nextId++
        return nextId
    }

    /**
     * Matches on the exact topic string "/topic/fint.rpc.response", plus the device and request
     * id.
     */
    internal fun receiveResponse(deviceId: String, requestId: Int): Observable<JsonObject> {
        return filterResponse("/topic/fint.rpc.response", deviceId, requestId)
    }

    /**
     * A payload passes only if all three match. When response is missing or not an object, the
     * safe cast yields null and the message is dropped rather than failing the stream.
     */
    private fun filterResponse(topic: String, deviceId: String, requestId: Int): Observable<JsonObject> {
        return messageSubject
                .filter { it.first == topic }
                .filter { it.third[DEVICE_ID]?.asString == deviceId }
                .filter { (it.third[STOMP_RESPONSE] as? JsonObject)?.get(RPC_ID)?.asInt == requestId }
                .map { it.third }
    }

    /**
     * merge subscribes to the reply filter first and only then runs send, whose true is discarded
     * so only replies are emitted. A send failure ends the merged stream with that error. The
     * stream never completes on its own, because messageSubject does not complete. Subscribing
     * twice sends the request twice with the same id.
     */
    private fun request(requestId: Int, deviceId: String, stompTopic: String, topic: String, message: JSONObject): Observable<JsonObject> {
        return receiveResponse(deviceId, requestId)
                .mergeWith(send(requestId, stompTopic, topic, message).ignoreElements().toObservable<JsonObject>())
    }

    /**
     * Follows the same path as login. A reply whose result does not parse as a Token fails with
     * StompLoginException.
     */
    fun refreshToken(deviceId: String, token: String): Observable<Token> {
        val id = getNextId()
        return request(id, deviceId, String.format("/topic/%s.fint.rpc.request", deviceId), "com.ralmefen.intercom.account.refreshToken", JSONObject(gson.toJson(Token(token))))
                .flatMap {
                    resolverResponseToToken(it)
                }
    }

    /**
     * Template that the request methods below follow: take a new id, build the per-device request
     * topic, serialise the params object to a JSONObject, call request and convert the reply with
     * a resolver.
     */
    fun openRelay(deviceId: String, relay: Int, duration: Int, token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.relay.open"
        val params = JSONObject(gson.toJson(OpenRelay(relay, duration, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun getAccessPoints(deviceId: String, token: String): Observable<Array<AccessPoint>> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.wlan.getAccessPoints"
        val params = JSONObject(gson.toJson(GetAccessPoints(token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToAccessPointArray(it)
                }
    }

    fun setStaticIpV4(deviceId: String,
                      address: String,
                      mask: String,
                      gateway: String,
                      dns: Array<String>,
                      token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.eth.setStaticIPv4"
        val params = JSONObject(gson.toJson(SetStaticIPv4(address, mask, gateway, dns, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun setActiveAccessPoint(deviceId: String, ssid: String, config: WlanConfig, token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.wlan.setActiveAccessPoint"
        val params = JSONObject(gson.toJson(SetActiveAccessPoint(ssid, config, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun applyConfigEth(deviceId: String, revision: Int, token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.eth.applyConfig"
        val params = JSONObject(gson.toJson(ApplyConfig(revision, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun applyConfigWlan(deviceId: String, revision: Int, token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.wlan.applyConfig"
        val params = JSONObject(gson.toJson(ApplyConfig(revision, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun disconnectWlan(deviceId: String, token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.wlan.disconnect"
        val params = JSONObject(gson.toJson(Disconnect(token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun disconnectEth(deviceId: String, token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.eth.disconnect"
        val params = JSONObject(gson.toJson(Disconnect(token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    /**
     * The params are serialised from Disconnect(token); getStateWlan below does the same.
     */
    fun getStateEth(deviceId: String, token: String): Observable<State> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.eth.getState"
        val params = JSONObject(gson.toJson(Disconnect(token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToState(it)
                }
    }

    fun getStateWlan(deviceId: String, token: String): Observable<State> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.network.wlan.getState"
        val params = JSONObject(gson.toJson(Disconnect(token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToState(it)
                }
    }

    /**
     * All six arguments go into one DeviceUser params object, in the order listed.
     */
    fun addUser(deviceId: String,
                userName: String,
                localPassword: String,
                pin: String,
                enabled: Boolean,
                uuid: String,
                token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.account.users.addUser"
        val params = JSONObject(gson.toJson(DeviceUser(userName,
                localPassword,
                pin,
                enabled,
                uuid,
                token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun getAllAddresses(deviceId: String,
                        sortBy: String = String.empty(),
                        pattern: String = String.empty(),
                        token: String): Observable<Array<Address>> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.db.addresses.getAll"
        val params = JSONObject(gson.toJson(GetAllAddresses(sortBy,
                pattern,
                token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToAddressArray(it)
                }
    }

    fun getAddressById(deviceId: String,
                       addressId: String,
                       token: String): Observable<Array<Address>> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.db.addresses.getById"
        val params = JSONObject(gson.toJson(GetAddressById(addressId,
                token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToAddressArray(it)
                }
    }

    /**
     * The RPC id is held as requestId because id here is the address value placed in the params.
     * Only requestId is used to match the reply.
     */
    fun addAddress(deviceId: String,
                   id: String,
                   type: Int,
                   userName: String,
                   token: String): Observable<Int> {
        val requestId = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.db.addresses.addAddress"
        val params = JSONObject(gson.toJson(AddAddress(id,
                type,
                userName,
                token)))
        return request(requestId, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun removeAddress(deviceId: String,
                      addressId: String,
                      token: String): Observable<Int> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.db.addresses.removeAddress"
        val params = JSONObject(gson.toJson(RemoveAddress(addressId, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToInt(it)
                }
    }

    fun getUserByName(deviceId: String,
                      userName: String,
                      token: String): Observable<User> {
        val id = getNextId()
        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.account.users.getByName"
        val params = JSONObject(gson.toJson(GetUserByName(userName, token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToUser(it)
                }
    }

    fun getSipAccount(deviceId: String,
                      token: String): Observable<SipAccount> {
        val id = getNextId()

        val topic = String.format("/topic/%s.fint.rpc.request", deviceId)
        val method = "com.ralmefen.intercom.sip.getAccount"
        val params = JSONObject(gson.toJson(Token(token)))
        return request(id, deviceId, topic, method, params)
                .flatMap {
                    resolverResponseToSipAccount(it)
                }
    }


    /**
     * Makes no STOMP subscription of its own. Signals reach messageSubject only on a topic the
     * client has already subscribed to, such as the one subscribeToRpcSignals opens. A signal
     * whose params fail to parse ends the whole stream, because flatMap passes the error on.
     */
    fun listenToRelayStateChange(deviceId: String, relay: Int): Observable<RelayStateChanged> {
        return filterSignalResponse(deviceId, "com.ralmefen.intercom.relay.stateChanged")
                .flatMap {
                    resolverResponseRelayStateChange(it)
                }.filter { it.relay == relay }
    }

    /**
     * Matches on payload shape only, not on STOMP topic. The payload needs a signal key, the given
     * deviceId and signal.method equal to the method. A signal that is not an object is dropped by
     * the safe cast.
     */
    private fun filterSignalResponse(deviceId: String, method: String): Observable<JsonObject> {
        return messageSubject
                .filter { it.third.has(RPC_SIGNAL) }
                .filter { it.third[DEVICE_ID]?.asString == deviceId }
                .filter { (it.third[RPC_SIGNAL] as? JsonObject)?.get(RPC_METHOD)?.asString == method }
                .map { it.third }
    }

    /**
     * Example: a payload {"response":{"id":5,"result":0}} emits 0 and completes. Here response is
     * a JsonElement, so the kotson get is used, which throws on a missing key. That exception, or
     * a non-numeric result, is caught and ends the request chain with the error.
     */
    private fun resolverResponseToInt(response: JsonElement): Observable<Int> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(response.get(STOMP_RESPONSE).get(STOMP_RESULT).asInt)
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    private fun resolverResponseToUser(response: JsonElement): Observable<User> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(STOMP_RESPONSE).get(STOMP_RESULT), User::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    /**
     * Unlike the reply resolvers, this reads signal.params instead of response.result.
     */
    private fun resolverResponseRelayStateChange(response: JsonElement): Observable<RelayStateChanged> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(RPC_SIGNAL).get(RPC_PARAMS), RelayStateChanged::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    /**
     * Gson maps a JSON array result to Array<Address>. A result of any other shape makes fromJson
     * throw, and the stream fails.
     */
    private fun resolverResponseToAddressArray(response: JsonElement): Observable<Array<Address>> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(STOMP_RESPONSE).get(STOMP_RESULT), Array<Address>::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    private fun resolverResponseToState(response: JsonElement): Observable<State> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(STOMP_RESPONSE).get(STOMP_RESULT), State::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    private fun resolverResponseToAccessPointArray(response: JsonElement): Observable<Array<AccessPoint>> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(STOMP_RESPONSE).get(STOMP_RESULT), Array<AccessPoint>::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    /**
     * Every failure is wrapped in StompLoginException carrying the whole payload, so login and
     * refreshToken callers see one error type.
     */
    private fun resolverResponseToToken(response: JsonElement): Observable<Token> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(STOMP_RESPONSE).get(STOMP_RESULT), Token::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(StompLoginException("Login error, message is not token type, message=$response", exception))
            }
        }
    }

    private fun resolverResponseToSipAccount(response: JsonElement): Observable<SipAccount> {
        return Observable.create { subscriber ->
            try {
                subscriber.onNext(gson.fromJson(response.get(STOMP_RESPONSE).get(STOMP_RESULT), SipAccount::class.java))
                subscriber.onComplete()
            } catch (exception: Exception) {
                subscriber.onError(exception)
            }
        }
    }

    /**
     * Each item is paired with its subscription id so the caller can pass that id to
     * stopScreenshots.
     */
    fun startScreenshots(): Observable<Pair<Int, ScreenShot>> {
        val topic = String.format("/topic/%s.fint.screenshots.new", stomp.subscriptionUserName)
        return subscribe(topic)
                .flatMap { it ->
                    currentScreenshotsSubscriptionId = it
                    Timber.i("New screenshots subscription id=${currentScreenshotsSubscriptionId}")
                    // Example: a first call gets subscription 4 and a second call gets 7, which
                    // sets the field to 7. A frame for "4" still matches the first stream's own id
                    // but fails the comparison with the current field, so the older stream goes
                    // quiet without being disposed.
                    messageSubject
                            .doOnNext { triple ->
                                Timber.d("Screenshots subscription id=${triple}, current screenshots subscription id=${currentScreenshotsSubscriptionId}")
                            }
                            .filter { triple -> triple.first == topic }
                            .filter { triple -> triple.second == it.toString() }
                            .filter { triple -> triple.second == currentScreenshotsSubscriptionId.toString() }
                            .doOnNext { triple ->
                                Timber.d("Filter screenshots subscription id=${triple}, current screenshots subscription id=${currentScreenshotsSubscriptionId}")
                            }
                            .map { triple -> gson.fromJson(triple.third, ScreenShot::class.java) }
                            .map { screenShot -> Pair(it, screenShot) }
                }
    }

    /**
     * Leaves currentScreenshotsSubscriptionId unchanged.
     */
    fun stopScreenshots(subscriptionId: Int): Observable<Boolean> {
        return unsubscribe(subscriptionId)
                .doOnNext {
                    Timber.i("Screenshots session stop, subscription id=${subscriptionId}, current screenshots subscription id=${currentScreenshotsSubscriptionId}")
                }
    }

    /**
     * Filters on topic only, not on subscription id. Every message on the registration topic is
     * paired with this call's subscription id.
     */
    fun listenToRegistration(): Observable<Pair<Int, Device>> {
        val topic = String.format("/topic/%s.device.management.registration", stomp.subscriptionUserName)
        return subscribe(topic)
                .flatMap { subscriptionId ->
                    messageSubject
                            .filter { it.first == topic }
                            .map { Pair(subscriptionId, gson.fromJson(it.third, Device::class.java)) }
                }
    }

    /**
     * Draws a fresh id, so any reply can only be matched by a caller that already knows that id.
     */
    fun send(stompTopic: String, topic: String, message: JSONObject): Observable<Boolean> {
        return send(getNextId(), stompTopic, topic, message)
    }

    /**
     * The RPC wrapper is built from the method name, params and id, then placed in a STOMP wrapper
     * for stompTopic. Its topic and message are what get sent.
     */
    fun send(requestId: Int, stompTopic: String, topic: String, message: JSONObject): Observable<Boolean> {
        return Observable.create { emiter ->
            try {
                val rpcMessage = RpcRalmefenWebSocketsMessage.create(SimpleRalmefenWebSocketsMessage(topic, message), requestId)
                val stompMessage = StompRalmefenWebSocketsMessage.create(stompTopic, rpcMessage)
                // Sent with no extra STOMP headers; the body is the wrapper message turned into a
                // string.
                stomp.send(stompMessage.topic, mutableMapOf(), stompMessage.message.toString())

                Timber.d("Stomp send, topic=${stompMessage.topic}, message=${stompMessage.message}")

                // true only means stomp.send returned without throwing. It says nothing about a
                // reply.
                emiter.onNext(true)
                emiter.onComplete()
            } catch (exception: Exception) {
                emiter.onError(exception)
            }

        }
    }

    /**
     * Emits the subscription id that stomp.subscribe returns. The Observable is cold, so each
     * subscription makes a new STOMP subscription.
     */
    fun subscribe(topic: String): Observable<Int> {
        return Observable.create { emiter ->
            try {
                emiter.onNext(stomp.subscribe(topic))
                emiter.onComplete()
            } catch (exception: Exception) {
                emiter.onError(exception)
            }

        }
    }


    /**
     * Maps the subscription id away, so the caller cannot unsubscribe this topic later through
     * unsubscribe.
     */
    fun subscribeToRpcResponse(): Observable<Boolean> {
        return subscribe("/user/topic/fint.rpc.response")
                .map { true }
    }

    fun subscribeToRpcSignals(): Observable<Boolean> {
        return subscribe(String.format("/topic/%s.fint.rpc.signal", stomp.subscriptionUserName))
                .map { true }
    }


    /**
     * Filters by topic only. Frames from any subscription on that topic pass, and the STOMP
     * subscription id is not exposed.
     */
    fun subscribeAndReceive(topic: String): Observable<JsonObject> {
        return subscribe(topic)
                .flatMap {
                    messageSubject.filter { triple ->
                        triple.first == topic
                    }
                }.map { it.third }
    }

    /**
     * STOMP subscription ids travel as strings, so the Int is converted back here.
     */
    fun unsubscribe(subscriptionId: Int): Observable<Boolean> {
        return Observable.create { emiter ->
            try {
                stomp.unsubscribe(subscriptionId.toString())

                emiter.onNext(true)
                emiter.onComplete()
            } catch (exception: Exception) {
                emiter.onError(exception)
            }

        }
    }

    /**
     * Returns the subject itself, so callers can emit into it as well as observe it.
     */
    fun listenToMessage(): Subject<Triple<String, String, JsonObject>> {
        return messageSubject
    }

    fun listenToError(): Subject<Throwable> {
        return errorSubject
    }

    fun getSubscriptionUserName(): String {
        return stomp.subscriptionUserName
    }

    /**
     * stomp.isConnected() is read when this method is called, not when the Observable is
     * subscribed. Holding the Observable and subscribing later gives a stale value.
     */
    fun isConnected(): Observable<Boolean> {
        return Observable.just(stomp.isConnected())
    }

}
