// Stand-in for the intercom device's link to the cloud, which the real device keeps open: plugged
// into the cloud stand-in's hooks, the device answers the RPC that the cloud forwards and gives it
// pictures (CloudStandIn.deviceLink), registers to the user that the installation names
// (CloudState.registerDevice), sends its signals such as relay state changes (CloudState.signal),
// and takes its group and the group's users from the cloud, as the cloud configures its devices.
package com.ralmefen.standin.device

import com.ralmefen.standin.cloud.CloudStandIn
import com.ralmefen.standin.cloud.DeviceLink

internal object DeviceCloud : DeviceLink {

    fun plugIn(device: IntercomDevice) {
        CloudStandIn.deviceLink = this
        device.register = { userId -> CloudStandIn.state.registerDevice(device.name, userId) }
        device.cloudGroup = {
            val state = CloudStandIn.state
            synchronized(state) { state.groupsOf(device.name).firstOrNull()?.let { Triple(it.id, it.name, it.devices.map { d -> d.id }) } }
        }
        device.cloudMember = { user -> device.group()?.first in CloudStandIn.state.groupIds(user) }
    }

    fun signal(device: IntercomDevice, method: String, params: String) = CloudStandIn.state.signal(device.name, method, params)

    override fun rpc(deviceId: String, requestJson: String): String? = DeviceStandIn.rpc(deviceId, requestJson)

    override fun screenshot(deviceId: String): ByteArray? = DeviceStandIn.screenshot(deviceId)
}
