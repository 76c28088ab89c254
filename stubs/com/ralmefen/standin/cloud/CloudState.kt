// Stand-in for the cloud, not the product: what the cloud keeps in memory (accounts, tokens, terms,
// groups, devices, invitations, push tokens, screenshot sessions, log lines, mails) and the hooks
// through which the host, the device stand-in and tests drive it.
package com.ralmefen.standin.cloud

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import java.util.UUID

class CloudState {

    class Account(val id: String, val email: String, var password: String, var verified: Boolean,
                  val locale: String, val tosAccepted: MutableList<String>)

    /** An issued token; account is null for a client-credentials token. */
    class Grant(val account: Account?, val refresh: Boolean, val expiresAt: Long)

    class Device(val id: String, var ownerId: String, val created: Date, var name: String?)

    /** A group's device (flag: master) or user (flag: admin). */
    class Member(val id: String, val added: Date, val flag: Boolean)

    class Group(val id: String, var name: String, val created: Date, val sipPassword: String, var version: Int,
                val devices: MutableList<Member> = mutableListOf(), val users: MutableList<Member> = mutableListOf())

    class Invitation(val id: String, val groupId: String, val inviterId: String, val email: String, val created: Date)

    class Session(val id: String, val accountId: String, val deviceIds: List<String>, var expiresAt: Long)

    /** The terms version that the account screens and the gateway require. */
    @Volatile var termsVersion = "v1"
    /** Access token lifetime in seconds; shorten it to have the app use its refresh token. */
    @Volatile var accessTokenSeconds = 3600
    @Volatile var refreshTokenSeconds = 30 * 24 * 3600

    internal val accounts = mutableListOf<Account>()
    internal val grants = mutableMapOf<String, Grant>()
    internal val devices = mutableMapOf<String, Device>()
    internal val groups = mutableListOf<Group>()
    internal val invitations = mutableListOf<Invitation>()
    /** POST /applications bodies by push token, each with the owner's id under "accountId". */
    internal val applications = linkedMapOf<String, JsonObject>()
    internal val sessions = mutableListOf<Session>()
    internal val logLines = mutableListOf<String>()
    internal val mails = mutableListOf<String>()
    /** Registrations of a device: by the app (PUT /devices) and by the device itself, device id to account id. */
    internal val claims = mutableMapOf<String, String>()
    internal val deviceRegistrations = mutableMapOf<String, String>()
    /** Registration messages that no subscriber has had yet, by account id. */
    internal val undelivered = mutableMapOf<String, MutableList<Any>>()
    internal val files = object : LinkedHashMap<String, ByteArray>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ByteArray>?) = size > 64
    }
    internal val stompSessions = mutableSetOf<StompSession>()

    // ---- hooks ----

    /** Adds an account; verified and with the current terms accepted unless told otherwise. Returns its id. */
    @JvmOverloads
    @Synchronized
    fun addAccount(email: String, password: String, verified: Boolean = true, acceptTerms: Boolean = true): String =
        newAccount(email, password, "en", if (acceptTerms) termsVersion else null).also { it.verified = verified }.id

    /** Marks the account verified, as following the link of its verification mail would. */
    @Synchronized
    fun markVerified(email: String) {
        account(email)?.verified = true
    }

    /** Adds a group owned by the account, with the given devices (the first one is the master). Returns its id. */
    @Synchronized
    fun addGroup(ownerEmail: String, name: String, vararg deviceIds: String): String {
        val owner = account(ownerEmail) ?: throw IllegalArgumentException("no account $ownerEmail")
        deviceIds.forEach { devices.getOrPut(it) { Device(it, owner.id, Date(), it) } }
        return newGroup(owner, name, deviceIds.toList()).id
    }

    /** Invites the email into the group, from the group's first admin. Returns the invitation id. */
    @Synchronized
    fun invite(groupId: String, email: String): String {
        val group = groups.first { it.id == groupId }
        return Invitation(uuid(), groupId, group.users.first { it.flag }.id, email, Date()).also { invitations.add(it) }.id
    }

    /** Revokes the account's tokens, as the cloud does when its sign-in is withdrawn, and ends its STOMP connections. */
    @Synchronized
    fun revokeTokens(email: String) {
        val account = account(email) ?: return
        grants.values.removeAll { it.account == account }
        stompSessions.filter { it.accountId == account.id }.forEach { it.refuse() }
    }

    /**
     * The device's side of a registration: the device was told over Bluetooth to register for the
     * account. Together with the app's PUT /devices it completes the registration and the gateway
     * announces the device on the account's registration topic.
     */
    @Synchronized
    fun registerDevice(deviceId: String, accountId: String) {
        deviceRegistrations[deviceId] = accountId
        completeRegistration(deviceId)
    }

    /** A signal of the device (e.g. com.ralmefen.intercom.relay.stateChanged) to every account that may use it. */
    @Synchronized
    fun signal(deviceId: String, method: String, paramsJson: String) {
        val payload = mapOf("deviceId" to deviceId,
            "signal" to mapOf("jsonrpc" to "2.0", "method" to method, "params" to JsonParser().parse(paramsJson)))
        accounts.filter { canUse(it, deviceId) }.forEach { publish(it.id, "/topic/${it.id}.fint.rpc.signal", payload) }
    }

    /** The log documents that the cloud log sink accepted, one JSON line each. */
    @Synchronized fun logLines(): List<String> = logLines.toList()

    /** The registered push tokens (POST /applications, less the deleted ones). */
    @Synchronized fun pushTokens(): List<String> = applications.keys.toList()

    /**
     * The mails that the cloud sent, such as "password-reset a@b.example" or "verification a@b.example
     * https://gw.cloud.example/users/<id>/verified" (a GET of the link verifies the account).
     */
    @Synchronized fun mails(): List<String> = mails.toList()

    @Synchronized fun accountId(email: String): String? = account(email)?.id

    /** The ids of the groups that the account belongs to. */
    @Synchronized fun groupIds(email: String): List<String> =
        account(email)?.let { a -> groups.filter { g -> g.users.any { it.id == a.id } }.map { it.id } } ?: listOf()

    // ---- the cloud's rules ----

    internal fun account(email: String?) = accounts.firstOrNull { it.email.equals(email, true) }

    internal fun accountById(id: String?) = accounts.firstOrNull { it.id == id }

    internal fun newAccount(email: String, password: String, locale: String, tosVersion: String?) =
        Account(uuid(), email, password, false, locale, listOfNotNull(tosVersion).toMutableList()).also { accounts.add(it) }

    internal fun newGroup(owner: Account, name: String, deviceIds: List<String>) =
        Group(uuid(), name, Date(), uuid().take(12), 1).also { group ->
            deviceIds.forEachIndexed { i, id -> group.devices.add(Member(id, Date(), i == 0)) }
            group.users.add(Member(owner.id, Date(), true))
            groups.add(group)
        }

    /** Sends a mail: kept, and shown on the console, the stand-in's only mailbox. */
    internal fun mail(text: String) {
        mails.add(text)
        println("cloud stand-in mail: $text")
    }

    internal fun mailVerification(account: Account) = mail("verification ${account.email} https://gw.cloud.example/users/${account.id}/verified")

    internal fun acceptsTerms(account: Account) = account.tosAccepted.contains(termsVersion)

    internal fun mint(account: Account?, refresh: Boolean): String {
        val seconds = if (refresh) refreshTokenSeconds else accessTokenSeconds
        val exp = System.currentTimeMillis() / 1000 + seconds
        val claims = mapOf("exp" to exp, "jti" to uuid(), "user_name" to account?.email, "client_id" to "intercom-app")
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val token = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(GSON.toJson(claims).toByteArray()) + "." +
            encoder.encodeToString(ByteArray(12).also { RANDOM.nextBytes(it) })
        grants[token] = Grant(account, refresh, exp * 1000)
        return token
    }

    /** The grant of a token that is known and not expired (a second of leeway for the app's clock). */
    internal fun grant(token: String?, refresh: Boolean = false) =
        grants[token]?.takeIf { it.refresh == refresh && System.currentTimeMillis() <= it.expiresAt + 1000 }

    internal fun memberOf(account: Account, group: Group) = group.users.any { it.id == account.id }

    internal fun groupsOf(deviceId: String) = groups.filter { g -> g.devices.any { it.id == deviceId } }

    internal fun canUse(account: Account, deviceId: String) =
        devices[deviceId]?.ownerId == account.id || groupsOf(deviceId).any { memberOf(account, it) }

    internal fun deviceJson(d: Device) = mapOf("id" to d.id, "ownerId" to d.ownerId, "status" to "REGISTERED",
        "timeCreated" to d.created, "name" to d.name, "type" to "INTERCOM")

    /** The app's claim (PUT /devices) and the device's registration, when both are there for one account. */
    internal fun completeRegistration(deviceId: String) {
        val accountId = claims[deviceId] ?: return
        if (deviceRegistrations[deviceId] != accountId) return
        claims.remove(deviceId)
        deviceRegistrations.remove(deviceId)
        val device = devices.getOrPut(deviceId) { Device(deviceId, accountId, Date(), deviceId) }
        device.ownerId = accountId
        val topic = "/topic/$accountId.device.management.registration"
        if (!publish(accountId, topic, deviceJson(device))) undelivered.getOrPut(accountId) { mutableListOf() }.add(deviceJson(device))
    }

    /** Sends the payload to every STOMP session of the account that subscribed to the topic; true if one did. */
    internal fun publish(accountId: String, topic: String, payload: Any): Boolean =
        stompSessions.filter { it.accountId == accountId }.map { it.deliver(topic, topic, payload) }.any { it }

    /** The default device: answers the RPC that the app sends through the cloud from the cloud's own state. */
    internal inner class StateDeviceLink : DeviceLink {

        override fun rpc(deviceId: String, requestJson: String): String {
            val request = JsonParser().parse(requestJson).asJsonObject
            val params = request.getAsJsonObject("params") ?: JsonObject()
            var error = mapOf("code" to -32601, "message" to "Method not found")
            val result: Any? = synchronized(this@CloudState) {
                when (request.get("method")?.asString?.removePrefix("com.ralmefen.intercom.")) {
                    "account.login" -> {
                        val account = grant(params.get("pass")?.asString)?.account
                        error = mapOf("code" to 401, "message" to "Unauthorized")
                        if (account != null && canUse(account, deviceId)) deviceToken() else null
                    }
                    "account.refreshToken" -> deviceToken()
                    "relay.open" -> 0
                    "sip.getAccount" -> groupsOf(deviceId).firstOrNull()?.let {
                        mapOf("display_name" to deviceId, "sip_user" to deviceId, "auth_user" to it.id,
                            "auth_pass" to it.sipPassword, "sip_server" to "sip.cloud.example",
                            "sip_proxy" to "sip.cloud.example", "sip_transport" to "tls", "auto_answer" to false)
                    }
                    "account.users.getByName" -> groupsOf(deviceId).flatMap { it.users }
                        .firstOrNull { accountById(it.id)?.email == params.get("user")?.asString }?.let {
                            mapOf("user" to accountById(it.id)!!.email, "pass" to "", "pin" to "", "is_admin" to it.flag,
                                "avatar_uri" to "", "uuid" to it.id, "confirmed" to true)
                        }
                    else -> null
                }
            }
            val answer = if (result != null) "result" to result else "error" to error
            return GSON.toJson(mapOf("jsonrpc" to "2.0", "id" to request.get("id"), answer))
        }

        override fun screenshot(deviceId: String): ByteArray? = null

        private fun deviceToken() = mapOf("token" to uuid(), "exp_time" to System.currentTimeMillis() / 1000 + 3600)
    }

    internal companion object {
        val GSON: Gson = GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        private val RANDOM = SecureRandom()
        fun uuid() = UUID.randomUUID().toString()
    }
}
