// Stand-in for the intercom device, which is hardware: one device (FGIC-1) with its own state
// (Device.kt), reached by the app as it reaches a real one: over Bluetooth LE (DeviceBluetooth.kt),
// on the local network at a loopback address (DeviceLan.kt, DeviceNsdShadow.kt), over SIP through
// the Linphone stand-in, and through the cloud stand-in. start() is what the start command and the
// tests that need the device call; the other members are the hooks of the host and the cloud.
package com.ralmefen.standin.device

import com.google.gson.JsonParser
import org.linphone.core.LinphoneCoreFactory
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object DeviceStandIn {

    const val NAME = "FGIC-1"
    const val MAC = "C0:FF:EE:00:00:01"
    /** The device's address on the local network: a loopback address of this machine. */
    const val IP = "127.0.0.20"
    const val ADVERTISING_MS = 300L

    /** The device's own state, which tests may arrange (factoryReset() puts it back). */
    @JvmField
    val device = IntercomDevice(NAME, MAC, IP)

    @Volatile internal var nsd: DeviceNsd? = null
    private val lan = DeviceLan(device)
    private val radio = DeviceRadio(device)
    private val sip = DeviceSip(device)
    private val thread = Executors.newSingleThreadScheduledExecutor { Thread(it, "device-stand-in").apply { isDaemon = true } }
    private var started = false

    /**
     * Powers the device on: it advertises over Bluetooth, serves on the local network (while an interface
     * is up) and answers SIP calls. Idempotent; call it in each Robolectric test that needs the device
     * (it plugs the device in as the Linphone stand-in's remote party again).
     */
    @JvmStatic
    @Synchronized
    fun start() {
        LinphoneCoreFactory.instance().setRemoteParty(sip)
        DeviceCloud.plugIn(device)
        if (started) return
        device.later = { ms, task -> thread.schedule({ safely(task) }, ms, TimeUnit.MILLISECONDS) }
        device.signals = { method, params ->
            lan.signal(method, params)
            DeviceCloud.signal(device, method, params.toString())
        }
        device.cloudToken = ::isCloudToken
        lan.start()
        nsd = DeviceNsd(device)
        var onLan = false
        thread.scheduleWithFixedDelay({
            safely(radio::advertise)
            safely {
                val on = device.onLan()
                if (on != onLan) {
                    if (!on) lan.drop()
                    nsd?.announce(on)
                    onLan = on
                }
            }
        }, 0, ADVERTISING_MS, TimeUnit.MILLISECONDS)
        started = true
    }

    /** The device's bell: it calls the app over SIP. False when no call could reach the app. */
    @JvmStatic
    fun ring(): Boolean = sip.ring()

    /** The cloud's path to the device: one JSON-RPC request for the device, its response; null if not this device. */
    @JvmStatic
    fun rpc(deviceId: String, requestJson: String): String? = if (deviceId == NAME) device.handle(requestJson) else null

    /** The camera's current picture, for the cloud's screenshots; null if not this device. */
    @JvmStatic
    fun screenshot(deviceId: String): ByteArray? = if (deviceId == NAME) lan.snapshot() else null

    /** A cloud access token of the user: the device reads its claims (user_name, exp), as it trusts the cloud that signed it. */
    private fun isCloudToken(user: String, token: String): Boolean = try {
        val claims = JsonParser().parse(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
        claims.get("user_name")?.asString.equals(user, true) && claims.get("exp").asLong * 1000 > System.currentTimeMillis()
    } catch (e: RuntimeException) {
        false
    }

    private fun safely(task: () -> Unit) = try {
        task()
    } catch (e: Exception) {
        // the host changed under the device (a test ended); the next round tries again
    }
}
