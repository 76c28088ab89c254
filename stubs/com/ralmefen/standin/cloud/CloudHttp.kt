// Stand-in for the cloud, not the product: the cloud's HTTPS services, told apart by host name as
// the app names them (ApplicationConnectionModule, ApplicationTimberModule, BuildConfig): the id
// service's OAuth tokens, the gateway's REST API and STOMP socket, the user docs, the entry point
// and the log sink. Each answers from CloudState.
package com.ralmefen.standin.cloud

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal class CloudHttp(private val server: MockWebServer) : Dispatcher() {

    override fun dispatch(request: RecordedRequest): MockResponse {
        // MockWebServer records every request for tests that inspect it; the stand-in keeps none.
        server.takeRequest(0, TimeUnit.MILLISECONDS)
        val host = (request.getHeader("Host") ?: "").substringBefore(':').lowercase()
        val url = HttpUrl.parse("https://$host${request.path}") ?: return error(400, "invalid_request", "Bad request")
        val state = CloudStandIn.state
        return synchronized(state) {
            try {
                Call(state, request, url).run {
                    when (host) {
                        "id.cloud.example" -> token()
                        "gw.cloud.example", "gw.cloud.vendor.example", "gateway.intercom-cloud.example" -> gateway()
                        "ra-api.example" -> userDocs()
                        "entrypoint.cloud.example" -> entryPoint()
                        "search-logs.example", "search-logs.acme.example" -> logSink()
                        else -> notFound()
                    }
                }
            } catch (refusal: Refusal) {
                refusal.response
            } catch (malformed: RuntimeException) {
                error(400, "invalid_request", "Malformed request")
            }
        }
    }

    private class Refusal(val response: MockResponse) : Exception()

    private class Call(val state: CloudState, val request: RecordedRequest, val url: HttpUrl) {
        val path = url.pathSegments().filter { it.isNotEmpty() }
        val body: JsonObject by lazy {
            request.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser().parse(it).asJsonObject }
        }

        fun at(method: String, vararg parts: String) = request.method == method && path.size == parts.size &&
            parts.indices.all { parts[it] == "*" || parts[it] == path[it] }

        fun str(json: JsonObject, key: String): String? = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString

        fun refuse(code: Int, error: String, description: String) = Refusal(error(code, error, description))

        /** The grant of the bearer token; a client's token is enough. */
        fun caller(): CloudState.Grant {
            val header = request.getHeader("Authorization") ?: ""
            if (!header.startsWith("bearer ", true)) {
                throw refuse(401, "unauthorized", "Full authentication is required to access this resource")
            }
            return state.grant(header.substring(7).trim())
                ?: throw refuse(401, "invalid_token", "Invalid or expired access token")
        }

        /** The account of the bearer token: a user's token, and the current terms accepted. */
        fun user(): CloudState.Account {
            val account = caller().account ?: throw refuse(403, "access_denied", "Access is denied")
            if (!state.acceptsTerms(account)) {
                throw refuse(401, "tos_not_accepted", "The current terms of service are not accepted")
            }
            return account
        }

        // ---- id service ----

        fun token(): MockResponse {
            if (!at("POST", "oauth", "token")) return notFound()
            // Only the scheme of the Basic header is checked: any client id and secret pass. An
            // OAuth 2.0 token endpoint verifies the client credentials that this header carries
            // before it grants anything.
            if (request.getHeader("Authorization")?.startsWith("basic ", true) != true) {
                return error(401, "unauthorized", "Full authentication is required to access this resource")
            }
            val form = request.body.readUtf8().split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            return when (form["grant_type"]) {
                "client_credentials" -> tokens(null, null)
                "password" -> {
                    val account = state.account(form["username"])
                    when {
                        account == null || account.password != form["password"] -> error(400, "invalid_grant", "Bad credentials")
                        !account.verified -> error(400, "invalid_grant", "User is disabled")
                        !state.acceptsTerms(account) -> error(401, "tos_not_accepted", "The current terms of service are not accepted")
                        else -> tokens(account, state.mint(account, true))
                    }
                }
                "refresh_token" -> {
                    val account = state.grant(form["refresh_token"], refresh = true)?.account
                    when {
                        account == null -> error(401, "invalid_token", "Invalid refresh token")
                        !state.acceptsTerms(account) -> error(401, "tos_not_accepted", "The current terms of service are not accepted")
                        else -> tokens(account, form["refresh_token"])
                    }
                }
                else -> error(400, "unsupported_grant_type", "Unsupported grant type")
            }
        }

        fun tokens(account: CloudState.Account?, refreshToken: String?): MockResponse {
            val answer = mutableMapOf<String, Any?>("access_token" to state.mint(account, false), "token_type" to "bearer",
                "expires_in" to state.accessTokenSeconds, "scope" to if (account == null) "client" else "read write",
                "jti" to CloudState.uuid())
            if (refreshToken != null) answer["refresh_token"] = refreshToken
            return ok(answer)
        }

        // ---- gateway ----

        fun gateway(): MockResponse = when {
            at("GET", "ws", "devices") -> MockResponse().withWebSocketUpgrade(StompSession(state, request.getHeader("Authorization")))
            at("GET", "screenshots", "files", "*") -> state.files[path[2]]
                ?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) } ?: notFound()
            at("GET", "emails", "*") -> {
                caller()
                ok(userJson(state.account(path[1]) ?: throw refuse(404, "not_found", "No user with the given email")))
            }
            at("GET", "user") -> ok(userJson(user()))
            at("POST", "users") -> register()
            at("POST", "users", "*", "verified") -> {
                caller()
                val account = state.accountById(path[1]) ?: throw refuse(404, "not_found", "No such user")
                if (!account.verified) state.mailVerification(account)
                ok()
            }
            at("GET", "users", "*", "verified") -> {
                // The link of the verification mail.
                val account = state.accountById(path[1]) ?: throw refuse(404, "not_found", "No such user")
                account.verified = true
                MockResponse().setHeader("Content-Type", "text/plain").setBody("${account.email} is verified.\n")
            }
            at("GET", "tos") -> {
                caller()
                ok(mapOf("currentRequired" to true, "currentVersion" to state.termsVersion, "nextVersion" to null))
            }
            at("PUT", "users", "*", "tos") -> acceptTerms()
            at("POST", "password-reset") -> {
                caller()
                state.account(str(body, "email"))?.let { state.mail("password-reset ${it.email}") }
                ok()
            }
            at("GET", "groups") -> user().let { a -> ok(state.groups.filter { state.memberOf(a, it) }.map(::groupJson)) }
            at("POST", "groups") -> createGroup()
            at("GET", "groups", "*") -> ok(groupJson(group(user(), admin = false)))
            at("POST", "groups", "*", "devices", "*") -> {
                val account = user()
                val group = group(account, admin = true)
                if (state.devices[path[3]]?.ownerId != account.id) throw refuse(404, "not_found", "No such device")
                if (group.devices.none { it.id == path[3] }) {
                    group.devices.add(CloudState.Member(path[3], java.util.Date(), group.devices.isEmpty()))
                    group.version++
                }
                ok()
            }
            at("DELETE", "groups", "*", "devices", "*") -> {
                val group = group(user(), admin = true)
                if (!group.devices.removeAll { it.id == path[3] }) throw refuse(404, "not_found", "No such device in the group")
                group.version++
                ok()
            }
            at("GET", "invitations") -> user().let { a ->
                ok(state.invitations.filter { it.email.equals(a.email, true) }.map { invitation ->
                    mapOf("id" to invitation.id, "created" to invitation.created,
                        "group" to mapOf("name" to state.groups.first { it.id == invitation.groupId }.name),
                        "inviter" to mapOf("email" to state.accountById(invitation.inviterId)?.email, "firstName" to "", "lastName" to ""))
                })
            }
            at("POST", "invitations", "*", "confirmation") -> {
                val account = user()
                val invitation = state.invitations.firstOrNull { it.id == path[1] && it.email.equals(account.email, true) }
                    ?: throw refuse(404, "not_found", "No such invitation")
                val group = state.groups.first { it.id == invitation.groupId }
                if (!state.memberOf(account, group)) group.users.add(CloudState.Member(account.id, java.util.Date(), false))
                group.version++
                state.invitations.remove(invitation)
                ok()
            }
            at("GET", "devices", "*") -> ok(state.deviceJson(device(user())))
            at("PUT", "devices") -> {
                val account = user()
                val deviceId = str(body, "deviceId") ?: throw refuse(400, "invalid_request", "No deviceId")
                state.claims[deviceId] = account.id
                state.completeRegistration(deviceId)
                ok()
            }
            at("PATCH", "devices", "*") -> {
                device(user()).name = str(body, "name") ?: throw refuse(400, "invalid_request", "No name")
                ok()
            }
            at("POST", "applications") -> {
                val account = user()
                val token = str(body, "token")?.takeIf { it.isNotEmpty() } ?: throw refuse(400, "invalid_request", "No token")
                state.applications[token] = body.deepCopy().also { it.addProperty("accountId", account.id) }
                ok()
            }
            at("DELETE", "applications", "*") -> {
                // The app unregisters while it logs out, when its user's tokens may be gone already
                // (its client credentials come instead): the push token itself names the registration.
                state.applications.remove(path[1]) ?: throw refuse(404, "not_found", "No such application")
                ok()
            }
            at("DELETE", "applications", "*", "notifications") -> {
                application(user())
                ok()
            }
            at("POST", "screenshots", "sessions") -> {
                val account = user()
                val ids = body.getAsJsonArray("deviceIds")?.map { it.asString }?.filter { state.canUse(account, it) } ?: listOf()
                val session = CloudState.Session(CloudState.uuid(), account.id, ids, System.currentTimeMillis() + SESSION_TTL * 1000L)
                state.sessions.add(session)
                ok(mapOf("id" to session.id, "ttl" to SESSION_TTL))
            }
            at("PATCH", "screenshots", "sessions", "*") -> {
                val session = session(user())
                session.expiresAt = System.currentTimeMillis() + SESSION_TTL * 1000L
                ok(mapOf("id" to session.id, "ttl" to SESSION_TTL))
            }
            at("DELETE", "screenshots", "sessions", "*") -> {
                state.sessions.remove(session(user()))
                ok()
            }
            else -> notFound()
        }

        fun register(): MockResponse {
            caller()
            val email = str(body, "email")?.trim() ?: ""
            val password = body.getAsJsonObject("password") ?: JsonObject()
            val newPassword = str(password, "new_password") ?: ""
            return when {
                !email.contains('@') -> error(400, "invalid_request", "Invalid email")
                state.account(email) != null -> error(409, "conflict", "Email already registered")
                newPassword.isEmpty() || newPassword != str(password, "password_confirmation") ->
                    error(400, "invalid_request", "Passwords differ or are empty")
                else -> {
                    val account = state.newAccount(email, newPassword, str(body, "locale") ?: "en", str(body, "tosAcceptedVersion"))
                    state.mailVerification(account)
                    json(201, mapOf("email" to email, "user_id" to account.id))
                }
            }
        }

        fun acceptTerms(): MockResponse {
            caller()
            val account = state.accountById(path[1]) ?: throw refuse(404, "not_found", "No such user")
            val credentials = str(body, "credentials")
            val valid = when (str(body, "credentials_type")) {
                "PASSWORD" -> credentials == account.password
                "REFRESH_TOKEN" -> state.grant(credentials, refresh = true)?.account == account
                else -> false
            }
            if (!valid) throw refuse(403, "access_denied", "Bad credentials")
            val version = str(body, "tosAcceptedVersion") ?: throw refuse(400, "invalid_request", "No version")
            if (!account.tosAccepted.contains(version)) account.tosAccepted.add(version)
            return ok()
        }

        fun createGroup(): MockResponse {
            val account = user()
            val deviceId = str(body, "deviceId") ?: ""
            val name = str(body, "name") ?: ""
            return when {
                state.devices[deviceId]?.ownerId != account.id -> error(404, "not_found", "No such device")
                state.groupsOf(deviceId).isNotEmpty() -> error(409, "conflict", "The device is in a group")
                name.isBlank() -> error(400, "invalid_request", "No name")
                else -> ok().also { state.newGroup(account, name, listOf(deviceId)) }
            }
        }

        fun group(account: CloudState.Account, admin: Boolean) =
            state.groups.firstOrNull { g -> g.id == path[1] && g.users.any { it.id == account.id && (it.flag || !admin) } }
                ?: throw refuse(404, "not_found", "No such group")

        fun device(account: CloudState.Account) =
            state.devices[path[1]]?.takeIf { state.canUse(account, it.id) } ?: throw refuse(404, "not_found", "No such device")

        fun application(account: CloudState.Account) =
            state.applications[path[1]]?.takeIf { it.get("accountId").asString == account.id }
                ?: throw refuse(404, "not_found", "No such application")

        fun session(account: CloudState.Account) =
            state.sessions.firstOrNull { it.id == path[2] && it.accountId == account.id }
                ?: throw refuse(404, "not_found", "No such session")

        fun userJson(a: CloudState.Account) =
            mapOf("id" to a.id, "active" to true, "verified" to a.verified, "locale" to a.locale, "tosAccepted" to a.tosAccepted)

        fun groupJson(g: CloudState.Group) = mapOf("id" to g.id, "name" to g.name, "created" to g.created,
            "sipData" to mapOf("login" to g.id, "password" to g.sipPassword), "version" to g.version,
            "devices" to g.devices.map { mapOf("id" to it.id, "added" to it.added, "isMaster" to it.flag) },
            "users" to g.users.map { mapOf("id" to it.id, "added" to it.added, "role" to if (it.flag) "admin" else "user") })

        // ---- user docs, entry point, log sink ----

        fun userDocs(): MockResponse {
            if (at("GET", "api", "1.0", "user", "findRAAccountByEmail")) {
                return if (state.account(url.queryParameter("email")) != null) ok() else notFound()
            }
            if (!at("GET", "api", "1.0", "user", "doc", "*", "*")) return notFound()
            val content = when (path[4]) {
                "termsOfService" -> "<h1>Terms of service</h1><p>The terms of the cloud stand-in, version ${state.termsVersion}.</p>"
                "privacyPolicy" -> "<h1>Privacy policy</h1><p>The cloud stand-in keeps what the app sends in memory only.</p>"
                "dataProcessing" -> "<h1>Data processing</h1><p>The cloud stand-in processes the data of the " +
                    "${url.queryParameter("system") ?: "intercom"} system in memory only.</p>"
                else -> return notFound()
            }
            return ok(mapOf("content" to "$content<p>Language: ${path[5]}</p>"))
        }

        fun entryPoint(): MockResponse {
            if (!at("GET", "*", "app") || path[0] !in listOf("staging", "production")) return notFound()
            fun entry(protocol: String, host: String, port: Int) = mapOf("protocol" to protocol, "host" to host, "port" to port)
            return ok(mapOf("ralmefen-id" to entry("https", "id.cloud.example", 443),
                "gateway-rest" to entry("https", "gw.cloud.example", 443),
                "gateway-ws" to entry("wss", "gw.cloud.example", 8443),
                "sip" to mapOf("protocol" to "tls", "domain" to "sip.cloud.example")))
        }

        fun logSink(): MockResponse {
            // A real search cluster answers GET / with its own name, id and version. Here every
            // field is fixed, and the version number is always 1.0.
            if (at("GET")) {
                return ok(mapOf("name" to "stand-in", "cluster_name" to "cloud-stand-in", "cluster_uuid" to "stand-in",
                    "version" to mapOf("number" to "1.0"), "tagline" to "The cloud stand-in's log sink"))
            }
            if (!at("POST", "_bulk")) return notFound()
            // The sink takes only signed requests; the keys are the app's hidden ones, so the signature is not checked.
            if (request.getHeader("Authorization")?.startsWith("AWS4-HMAC-SHA256") != true) {
                return error(403, "access_denied", "Missing authentication token")
            }
            val lines = request.body.readUtf8().lines().filter { it.isNotBlank() }
            // Every second non-blank line is taken as a document, which holds when each action
            // line (index or create) is followed by one source line. The bulk API also takes
            // delete actions with no source line, and one of those would shift this pairing.
            val documents = lines.filterIndexed { i, _ -> i % 2 == 1 }
            state.logLines.addAll(documents)
            // Each item reports status 201 with result created, and errors is always false,
            // whatever the action lines asked for. The bulk API answers each item with its own
            // action name and outcome.
            return ok(mapOf("took" to 1, "errors" to false, "items" to documents.map {
                mapOf("index" to mapOf("_index" to "logger-android", "_type" to "_doc", "_id" to CloudState.uuid(),
                    "status" to 201, "result" to "created"))
            }))
        }
    }

    private companion object {
        /** Seconds that a screenshot session lives without a PATCH; the app renews it every 60. */
        const val SESSION_TTL = 90

        fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(CloudState.GSON.toJson(body))

        fun ok(body: Any? = emptyMap<String, Any>()) = json(200, body)

        fun error(code: Int, error: String, description: String) =
            json(code, mapOf("error" to error, "error_description" to description))

        fun notFound() = error(404, "not_found", "Not found")
    }
}
