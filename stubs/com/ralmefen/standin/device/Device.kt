// Stand-in for the intercom device, which is hardware and no package: its own state (installation
// mode, network interfaces, access points, name, ring position, addresses, users, registration,
// group, relays) and the JSON-RPC methods the app calls on it over Bluetooth, the local websocket
// and the cloud. One request in, its response out, whatever carried it.
package com.ralmefen.standin.device

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.TimeUnit

/** NetworkManager's device states, as the device reports them (rpc/api/NetworkDeviceState). */
object NetState {
    const val UNAVAILABLE = 20
    const val DISCONNECTED = 30
    const val PREPARE = 40
    const val CONFIG = 50
    const val NEED_AUTH = 60
    const val IP_CONFIG = 70
    const val ACTIVATED = 100
    const val FAILED = 120
}

/** A Wi-Fi network in the device's reach; security is the wire name ("none", "wpa-psk" ...). */
class AccessPoint(val ssid: String, val strength: Int, val security: String, val password: String)

/** One network interface: its state moves through [steps] over time after a configuration is applied. */
class NetworkInterface(state: Int) {
    private var steps = listOf(state)
    private var since = 0L

    @get:Synchronized
    @set:Synchronized
    var state: Int
        get() = steps[minOf(steps.size - 1, ((System.nanoTime() - since) / STEP_NANOS).toInt())]
        set(value) = go(listOf(value))

    @Synchronized
    fun go(states: List<Int>) {
        steps = states
        since = System.nanoTime()
    }

    private companion object {
        val STEP_NANOS = TimeUnit.MILLISECONDS.toNanos(300)
    }
}

class DeviceUser(val user: String, var pass: String, var pin: String, var isAdmin: Boolean, var uuid: String)

class DeviceAddress(val id: String, var ringPosition: Int, var userName: String)

class RpcError(val code: Int, message: String, val name: String) : Exception(message)

/** A relay state change or another signal of the device: method and params of a JSON-RPC notification. */
typealias SignalSink = (method: String, params: JsonObject) -> Unit

class IntercomDevice(val name: String, val mac: String, val ip: String) {

    // ----- the device's own state; tests may arrange it

    @Volatile var installationMode = true
    @Volatile var ethernetPlugged = true
    val accessPoints = mutableListOf(
        AccessPoint("Home", 82, "wpa-psk", "home-secret"),
        AccessPoint("Guest", 61, "none", ""),
        AccessPoint("Office", 37, "wpa-psk", "office-secret"))
    val wlan = NetworkInterface(NetState.DISCONNECTED)
    val ethernet = NetworkInterface(NetState.DISCONNECTED)
    val users = mutableListOf(DeviceUser(FACTORY_USER, FACTORY_PASSWORD, "", true, ""))
    val addresses = mutableListOf<DeviceAddress>()
    @Volatile var label = name
    @Volatile var ringPosition = ""
    /** The cloud user that registered the device during the installation. */
    @Volatile var owner: String? = null
    val sipPassword = "sip-" + name.lowercase()
    val relays = BooleanArray(2)

    private var wlanConfig: Pair<String, String>? = null
    private var ethernetConfig: JsonObject? = null
    private val sessions = HashMap<String, String>()
    private val gson = Gson()

    /** Receives the device's signals; set by DeviceStandIn. */
    @Volatile internal var signals: SignalSink = { _, _ -> }
    /** Runs a task later on the device's own thread; set by DeviceStandIn. */
    @Volatile internal var later: (Long, () -> Unit) -> Unit = { _, task -> task() }
    /** Whether the token is a cloud access token of this user; set by DeviceStandIn. */
    @Volatile internal var cloudToken: (user: String, token: String) -> Boolean = { _, _ -> false }
    /** Whether the cloud lets a user that the device does not know use it; set through the cloud link. */
    @Volatile internal var cloudMember: (user: String) -> Boolean = { false }
    /** Tells the cloud that a user registers the device; set through the cloud link. */
    @Volatile internal var register: (userId: String) -> Unit = {}
    /** The id, name and device ids of the device's group, which the cloud keeps; set through the cloud link. */
    @Volatile internal var cloudGroup: () -> Triple<String, String, List<String>>? = { null }

    /** The group that the cloud put the device in, (id, name, device ids), or null. */
    fun group() = cloudGroup()

    /** On the local network once an interface is up: then it is found and answers there. */
    fun onLan() = wlan.state == NetState.ACTIVATED || ethernet.state == NetState.ACTIVATED

    fun validToken(token: String) = synchronized(this) { token in sessions }

    /** Back to the state it left the factory in, as its reset button does. */
    @Synchronized
    fun factoryReset() {
        installationMode = true
        ethernetPlugged = true
        wlan.state = NetState.DISCONNECTED
        ethernet.state = NetState.DISCONNECTED
        wlanConfig = null
        ethernetConfig = null
        users.clear()
        users.add(DeviceUser(FACTORY_USER, FACTORY_PASSWORD, "", true, ""))
        addresses.clear()
        label = name
        ringPosition = ""
        owner = null
        relays.fill(false)
        sessions.clear()
    }

    /** One JSON-RPC request as text; the response as text, or null for a notification or no JSON. */
    fun handle(request: String): String? {
        val json = try {
            gson.fromJson(request, JsonObject::class.java)
        } catch (e: RuntimeException) {
            null
        } ?: return null
        return handle(json)?.toString()
    }

    fun handle(request: JsonObject): JsonObject? {
        val id = request.get("id")
        val response = JsonObject().apply { addProperty("jsonrpc", "2.0") }
        try {
            val method = request.get("method")?.asString ?: throw RpcError(-32600, "Invalid request", "InvalidRequest")
            val params = request.get("params") as? JsonObject ?: JsonObject()
            response.add("result", call(method, params))
        } catch (e: RpcError) {
            response.add("error", JsonObject().apply {
                addProperty("code", e.code)
                addProperty("message", e.message)
                add("data", JsonObject().apply {
                    addProperty("name", e.name)
                    addProperty("code_ext", 0)
                })
            })
        } catch (e: RuntimeException) {
            response.add("error", JsonObject().apply {
                addProperty("code", -32602)
                addProperty("message", "Invalid params: ${e.message}")
                add("data", JsonObject().apply {
                    addProperty("name", "InvalidParams")
                    addProperty("code_ext", 0)
                })
            })
        }
        if (id == null || id.isJsonNull) return null
        response.add("id", id)
        return response
    }

    private fun call(method: String, p: JsonObject): JsonElement {
        if (method == LOGIN) return login(p.str("user"), p.str("pass"))
        val user = synchronized(this) { sessions[p.str("token")] }
            ?: throw RpcError(-32002, "Invalid or expired token", "Unauthorized")
        val signal = mutableListOf<Pair<String, JsonObject>>()
        val result = synchronized(this) { method(method, p, user, signal) }
        signal.forEach { signals(it.first, it.second) }
        return result
    }

    private fun method(method: String, p: JsonObject, user: String, signal: MutableList<Pair<String, JsonObject>>): JsonElement =
        when (method.removePrefix(PREFIX)) {
            "account.refreshToken" -> token(user)
            "network.wlan.getAccessPoints" -> JsonArray().apply { accessPoints.forEach { add(accessPoint(it)) } }
            "network.wlan.setActiveAccessPoint" -> ok {
                wlanConfig = p.str("ssid") to p.getAsJsonObject("wlan_config").str("password")
            }
            "network.wlan.applyConfig" -> ok {
                val (ssid, password) = wlanConfig ?: throw RpcError(-32003, "No access point set", "NotConfigured")
                val ap = accessPoints.firstOrNull { it.ssid == ssid }
                wlan.go(if (ap != null && (ap.security == "none" || ap.password == password))
                    listOf(NetState.PREPARE, NetState.CONFIG, NetState.IP_CONFIG, NetState.ACTIVATED)
                else listOf(NetState.PREPARE, NetState.CONFIG, NetState.NEED_AUTH, NetState.FAILED, NetState.DISCONNECTED))
            }
            "network.wlan.getState" -> state(wlan)
            "network.wlan.disconnect" -> ok { wlan.state = NetState.DISCONNECTED }
            "network.eth.setDhcpIPv4" -> ok { ethernetConfig = JsonObject() }
            "network.eth.setStaticIPv4" -> ok {
                listOf("address", "mask", "gateway").forEach { ipv4(p.str(it)) }
                p.getAsJsonArray("dns").forEach { ipv4(it.asString) }
                ethernetConfig = p.deepCopy().apply { remove("token") }
            }
            "network.eth.applyConfig" -> ok {
                if (ethernetConfig == null) throw RpcError(-32003, "No address configuration set", "NotConfigured")
                ethernet.go(if (ethernetPlugged) listOf(NetState.PREPARE, NetState.IP_CONFIG, NetState.ACTIVATED)
                else listOf(NetState.UNAVAILABLE))
            }
            "network.eth.getState" -> state(ethernet)
            "network.eth.disconnect" -> ok { ethernet.state = NetState.DISCONNECTED }
            "device.info.registerDevice" -> ok {
                val uuid = p.str("uuid")
                owner = uuid
                later(0) { register(uuid) }
            }
            "device.info.setName" -> ok { label = p.str("name") }
            "device.info.setID" -> ok { ringPosition = p.str("id") }
            "db.addresses.getAll" -> {
                val pattern = p.get("pattern")?.asString.orEmpty()
                val list = addresses.filter { it.userName.contains(pattern, true) }
                JsonArray().apply {
                    (if (p.get("sort_by")?.asString == "user_name") list.sortedBy { it.userName } else list.sortedBy { it.ringPosition })
                        .forEach { add(address(it)) }
                }
            }
            "db.addresses.getById" -> JsonArray().apply {
                addresses.filter { it.id == p.str("address_id") }.forEach { add(address(it)) }
            }
            "db.addresses.addAddress" -> ok {
                addresses.removeAll { it.id == p.str("address_id") }
                addresses.add(DeviceAddress(p.str("address_id"), p.get("ring_position").asInt, p.str("user_name")))
            }
            "db.addresses.modifyAddress" -> ok {
                val address = addresses.firstOrNull { it.id == p.str("address_id") } ?: throw notFound("address")
                address.ringPosition = p.get("ring_position").asInt
                address.userName = p.str("user_name")
            }
            "db.addresses.removeAddress" -> ok {
                if (!addresses.removeAll { it.id == p.str("address_id") }) throw notFound("address")
            }
            "account.users.addUser" -> ok {
                users.removeAll { it.user.equals(p.str("user"), true) }
                users.add(DeviceUser(p.str("user"), p.str("pass"), p.str("pin"), p.get("is_admin").asBoolean, p.str("uuid")))
                // the installation ends with its user: the device restarts out of installation mode
                if (installationMode) later(LEAVE_INSTALLATION_MS) { installationMode = false }
            }
            "account.users.updateUser" -> ok {
                val found = users.firstOrNull { it.user.equals(p.str("user"), true) } ?: throw notFound("user")
                found.pass = p.str("pass")
                found.pin = p.str("pin")
                found.isAdmin = p.get("is_admin").asBoolean
                found.uuid = p.str("uuid")
            }
            "account.users.getByName" -> {
                val found = users.firstOrNull { it.user.equals(p.str("user"), true) } ?: throw notFound("user")
                JsonObject().apply {
                    addProperty("user", found.user)
                    addProperty("pass", found.pass)
                    addProperty("pin", found.pin)
                    addProperty("is_admin", found.isAdmin)
                    addProperty("avatar_uri", "")
                    addProperty("uuid", found.uuid)
                    addProperty("confirmed", true)
                }
            }
            "sip.getAccount" -> JsonObject().apply {
                addProperty("display_name", label)
                addProperty("sip_user", name)
                addProperty("auth_user", name)
                addProperty("auth_pass", sipPassword)
                addProperty("sip_server", ip)
                addProperty("sip_proxy", ip)
                addProperty("sip_transport", "udp")
                addProperty("auto_answer", false)
            }
            "sip.getCredentials" -> JsonObject().apply {
                addProperty("group_id", group()?.first.orEmpty())
                addProperty("group_password", sipPassword)
            }
            "sip.getLocalSipAccountCredentials" -> JsonObject().apply {
                addProperty("user", name)
                addProperty("password", sipPassword)
            }
            "relay.open" -> ok {
                val relay = p.get("relay").asInt
                if (relay !in relays.indices) throw RpcError(-32602, "No relay $relay", "InvalidParams")
                relays[relay] = true
                signal.add(RELAY_STATE_CHANGED to relayState(relay, user))
                later(p.get("timeout")?.asLong ?: DEFAULT_RELAY_MS) {
                    synchronized(this) { relays[relay] = false }
                    signals(RELAY_STATE_CHANGED, relayState(relay, user))
                }
            }
            else -> throw RpcError(-32601, "Method not found: $method", "MethodNotFound")
        }

    /** A user of the device with the password, or a user the cloud lets use it with a cloud access token. */
    private fun login(user: String, pass: String): JsonElement {
        val known = synchronized(this) { users.firstOrNull { it.user.equals(user, true) } }
        if (known?.pass != pass && !(cloudToken(user, pass) && (known != null || cloudMember(user)))) {
            throw RpcError(-32001, "Wrong user name or password", "LoginFailed")
        }
        return synchronized(this) { token(known?.user ?: user) }
    }

    private fun token(user: String): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = user
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("exp_time", SESSION_SECONDS)
        }
    }

    private fun state(iface: NetworkInterface) = JsonObject().apply { addProperty("state", iface.state) }

    private fun relayState(relay: Int, user: String) = JsonObject().apply {
        addProperty("relay", relay)
        addProperty("is_open", relays[relay])
        addProperty("method", "app")
        addProperty("user", user)
    }

    private fun address(it: DeviceAddress) = JsonObject().apply {
        addProperty("address_id", it.id)
        addProperty("ring_position", it.ringPosition)
        addProperty("user_name", it.userName)
        addProperty("sip_address", "sip:${it.id}@$ip")
        addProperty("avatar_uri", "")
    }

    fun accessPoint(it: AccessPoint) = JsonObject().apply {
        addProperty("ssid", it.ssid)
        addProperty("strength", it.strength)
        addProperty("security_type", it.security)
    }

    private inline fun ok(action: () -> Unit): JsonElement {
        action()
        return JsonPrimitive(0)
    }

    private fun ipv4(value: String) {
        val parts = value.split('.')
        if (parts.size != 4 || parts.any { it.toIntOrNull() !in 0..255 }) {
            throw RpcError(-32602, "Not an IPv4 address: $value", "InvalidParams")
        }
    }

    private fun notFound(what: String) = RpcError(-32004, "No such $what", "NotFound")

    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString
        ?: throw RpcError(-32602, "Missing $key", "InvalidParams")

    companion object {
        const val PREFIX = "com.ralmefen.intercom."
        const val LOGIN = PREFIX + "account.login"
        const val GET_ACCESS_POINTS = PREFIX + "network.wlan.getAccessPoints"
        const val RELAY_STATE_CHANGED = PREFIX + "relay.stateChanged"
        const val FACTORY_USER = "admin"
        const val FACTORY_PASSWORD = "admin"
        const val SESSION_SECONDS = 3600
        const val DEFAULT_RELAY_MS = 3000L
        const val LEAVE_INSTALLATION_MS = 1000L
    }
}
