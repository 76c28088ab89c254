// Stand-in for the intercom device's DNS-SD announcement (_device-info._tcp.), which the device's
// mDNS responder makes: the host's NsdManager is Robolectric's ShadowNsdManager, which keeps the
// app's listeners but finds nothing. This shadow extends it and lets the device stand-in answer:
// a discovery of the device's type finds it while it is on the network, a resolve gives its
// loopback address. Registered through Robolectric's config (robolectric.properties: shadows=...);
// without a started device it acts as ShadowNsdManager does.
package com.ralmefen.standin.device

import android.net.Network
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNsdManager
import java.net.InetAddress
import java.util.concurrent.Executor

@Implements(NsdManager::class)
class DeviceNsdShadow : ShadowNsdManager() {

    @Implementation(minSdk = 33)
    override fun discoverServices(serviceType: String, protocolType: Int, network: Network?, executor: Executor,
                                  listener: NsdManager.DiscoveryListener) {
        super.discoverServices(serviceType, protocolType, network, executor, listener)
        DeviceStandIn.nsd?.discoveryStarted(this, serviceType, executor, listener)
    }

    @Implementation
    override fun resolveService(serviceInfo: NsdServiceInfo, listener: NsdManager.ResolveListener) {
        super.resolveService(serviceInfo, listener)
        DeviceStandIn.nsd?.resolve(serviceInfo, listener)
    }
}

internal class DeviceNsd(private val device: IntercomDevice) {

    @Volatile private var manager: ShadowNsdManager? = null

    fun discoveryStarted(manager: ShadowNsdManager, type: String, executor: Executor, listener: NsdManager.DiscoveryListener) {
        this.manager = manager
        if (type == TYPE) device.later(ANSWER_MS) {
            if (device.onLan()) executor.execute { listener.onServiceFound(service()) }
        }
    }

    fun resolve(info: NsdServiceInfo, listener: NsdManager.ResolveListener) = device.later(ANSWER_MS) {
        if (info.serviceName == name() && info.serviceType == TYPE && device.onLan()) {
            listener.onServiceResolved(service().apply {
                host = InetAddress.getByName(device.ip)
                port = DeviceLan.MSSTATE_PORT
            })
        } else {
            listener.onResolveFailed(info, NsdManager.FAILURE_INTERNAL_ERROR)
        }
    }

    /** Tells the discoveries running on the host that the device joined or left the network. */
    fun announce(on: Boolean) {
        manager?.getDiscoveryListeners(TYPE)?.forEach { if (on) it.onServiceFound(service()) else it.onServiceLost(service()) }
    }

    private fun name() = "Intercom ${device.name}"

    private fun service() = NsdServiceInfo().apply {
        serviceName = name()
        serviceType = TYPE
    }

    companion object {
        const val TYPE = "_device-info._tcp."
        const val ANSWER_MS = 50L
    }
}
