// Stand-in for the cloud, not the product: a server that commands other machines, reduced to what
// lets the app's code run. It serves the id service, the gateway's REST API and STOMP socket, the
// user docs, the entry point and the log sink over HTTPS on 127.0.0.1:443 and :8443, with the
// certificate of its own CA (server.pem; the app's assets hold the CA). The JVM settings in pom.xml
// (jdk.net.hosts.file, javax.net.ssl.trustStore) point the app's host names and trust at it.
package com.ralmefen.standin.cloud

import java.net.InetAddress
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.MockWebServer

object CloudStandIn {

    /** The port of the https URLs, which name none, and the gateway's STOMP port. */
    const val HTTPS_PORT = 443
    const val STOMP_PORT = 8443

    /** What the cloud keeps; its methods are the hooks for the host, the device stand-in and tests. */
    @JvmStatic
    @Volatile
    var state = CloudState()
        private set

    /** The device stand-in; while null, the devices answer from the cloud's own state. */
    @JvmStatic
    @Volatile
    var deviceLink: DeviceLink? = null

    private var servers = listOf<MockWebServer>()
    private var ticker: ScheduledExecutorService? = null
    internal val worker: ExecutorService = Executors.newCachedThreadPool { Thread(it, "cloud-stand-in").apply { isDaemon = true } }
    /** Held, as java.util.logging keeps loggers weakly: MockWebServer logs every request at INFO. */
    private val serverLog = Logger.getLogger(MockWebServer::class.java.name)

    /** Starts the servers; does nothing when they run. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (servers.isNotEmpty()) return
        serverLog.level = Level.WARNING
        val tls = serverTls().socketFactory
        val started = mutableListOf<MockWebServer>()
        try {
            for (port in listOf(HTTPS_PORT, STOMP_PORT)) {
                started += MockWebServer().apply {
                    setDispatcher(CloudHttp(this))
                    useHttps(tls, false)
                    setProtocolNegotiationEnabled(false)
                    start(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port)
                }
            }
        } catch (e: java.io.IOException) {
            started.forEach { it.shutdown() }
            throw IllegalStateException("The cloud stand-in cannot listen on 127.0.0.1:$HTTPS_PORT and :$STOMP_PORT", e)
        }
        servers = started
        ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "cloud-stand-in-screenshots").apply { isDaemon = true } }
            .also { it.scheduleWithFixedDelay(::screenshots, 2, 2, TimeUnit.SECONDS) }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        servers.forEach { it.shutdown() }
        servers = listOf()
        ticker?.shutdownNow()
        ticker = null
        closeSessions(state)
    }

    /** Forgets all that the cloud keeps and closes the STOMP connections; the servers keep running. */
    @JvmStatic
    fun reset() {
        val old = state
        state = CloudState()
        closeSessions(old)
    }

    /** The TLS server side of the stand-in's certificate, which the app's assets trust; for the device stand-in too. */
    @JvmStatic
    fun serverTls(): SSLContext {
        val pem = CloudStandIn::class.java.getResourceAsStream("server.pem")!!.reader().use { it.readText() }
        fun block(name: String) =
            Base64.getMimeDecoder().decode(pem.substringAfter("-----BEGIN $name-----").substringBefore("-----END $name-----"))
        val key = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(block("PRIVATE KEY")))
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(block("CERTIFICATE").inputStream())
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("cloud-stand-in", key, CharArray(0), arrayOf(certificate))
        }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, CharArray(0)) }
        return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
    }

    internal fun link(): DeviceLink = deviceLink ?: state.StateDeviceLink()

    private fun closeSessions(state: CloudState) = synchronized(state) { state.stompSessions.toList() }.forEach { it.close() }

    /** While a screenshot session lives, each of its devices sends a picture every two seconds. */
    private fun screenshots() {
        val state = state
        try {
            val due = synchronized(state) {
                val now = System.currentTimeMillis()
                state.sessions.removeAll { it.expiresAt < now }
                state.sessions.flatMap { session -> session.deviceIds.map { session.accountId to it } }.distinct()
            }
            val link = link()
            for ((accountId, deviceId) in due) {
                val picture = link.screenshot(deviceId) ?: continue
                synchronized(state) {
                    val name = CloudState.uuid() + ".jpg"
                    state.files[name] = picture
                    state.publish(accountId, "/topic/$accountId.fint.screenshots.new", mapOf("deviceId" to deviceId,
                        "downloadLink" to "https://gw.cloud.example/screenshots/files/$name", "timestamp" to System.currentTimeMillis()))
                }
            }
        } catch (e: RuntimeException) {
            serverLog.log(Level.WARNING, "cloud stand-in screenshots", e)
        }
    }
}
