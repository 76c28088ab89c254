/*
 * Bundles group, user, scanned device, network settings, PIN and local password into one
 * Serializable record, with a default for every field.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.intercom.extension.empty
import com.polidea.rxandroidble2.scan.ScanResult

import java.io.Serializable

data class FtiData(val groupName: String = String.empty(), val userName: String = String.empty(), val device: ScanResult = defaultScanResult(), val networkSettings: NetworkSettings = defaultNetworkSettings(), val pin: String = String.empty(), val localPassword: String = String.empty()) : Serializable {

    /**
     * Delegates to the ScanResult extensions, so it returns String.empty() when no BLE device is
     * attached.
     */
    fun deviceName() = device.name()

    fun deviceMacAddress() = device.macAddress()
}
