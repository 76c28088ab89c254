/*
 * Keeps the state of a setup flow in one injected singleton shared by its users. The collected
 * values live in a single FtiData. Each property reads from it, and each setter replaces it with a
 * copy, copying nested network settings as needed. start() resets everything and marks the flow as
 * running. clear() resets without marking it running. data() hands out the current value.
 */
package com.ralmefen.intercom.ui.fti

import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.fti.EthernetSettings
import com.ralmefen.intercom.fti.FtiData
import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.SecurityType
import com.ralmefen.rpc.api.WlanConfig
import com.polidea.rxandroidble2.scan.ScanResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FtiFlowModel @Inject constructor() {
    var inProgress: Boolean = false
    var rangeTest: Boolean = false
    /**
     * Setters reassign this reference instead of changing the object, so an FtiData obtained
     * earlier from data() keeps the values it had.
     */
    private var data: FtiData = FtiData()

    var groupName: String
        get() = data.groupName
        set(value) {
            data = data.copy(groupName = value)
        }

    var userName: String
        get() = data.userName
        set(value) {
            data = data.copy(userName = value)
        }

    var device: ScanResult
        get() = data.device
        set(value) {
            data = data.copy(device = value)
        }

    var connectionType: ConnectionType
        get() = data.networkSettings.connectionType
        set(value) {
            data = data.copy(networkSettings = data.networkSettings.copy(connectionType = value))
        }

    var accessPoint: AccessPoint
        get() = data.networkSettings.accessPoint
        set(value) {
            data = data.copy(networkSettings = data.networkSettings.copy(accessPoint = value))
        }

    var wifiSsid: String
        get() = data.networkSettings.accessPoint.ssid
        set(value) {
            // Copies the current accessPoint, so its other fields are kept and only the ssid
            // changes.
            data = data.copy(networkSettings = data.networkSettings.copy(accessPoint = accessPoint.copy(ssid = value)))
        }

    var wlanConfig: WlanConfig
        get() = data.networkSettings.wlanConfig
        set(value) {
            data = data.copy(networkSettings = data.networkSettings.copy(wlanConfig = value))
        }

    var wifiPassword: String
        get() = data.networkSettings.wlanConfig.password
        set(value) {
            // Nested copies go from wlanConfig up through networkSettings to data. Skipping an
            // outer copy would build a new value that never reaches data.
            data = data.copy(networkSettings = data.networkSettings.copy(wlanConfig = data.networkSettings.wlanConfig.copy(password = value)))
        }

    var securityType: SecurityType
        get() = data.networkSettings.wlanConfig.type
        set(value) {
            data = data.copy(networkSettings = data.networkSettings.copy(wlanConfig = data.networkSettings.wlanConfig.copy(type = value)))
        }

    var ethernetSettings: EthernetSettings
        get() = data.networkSettings.ethernetSettings
        set(value) {
            data = data.copy(networkSettings = data.networkSettings.copy(ethernetSettings = value))
        }

    var pin: String
        get() = data.pin
        set(value) {
            data = data.copy(pin = value)
        }

    var localPassword: String
        get() = data.localPassword
        set(value) {
            data = data.copy(localPassword = value)
        }

    fun data(): FtiData = data

    /**
     * clear() must run first. It sets inProgress to false, so calling it after the assignment
     * would undo the flag.
     */
    fun start() {
        clear()
        inProgress = true
    }

    fun clear() {
        inProgress = false
        rangeTest = false
        data = FtiData()
    }
}
