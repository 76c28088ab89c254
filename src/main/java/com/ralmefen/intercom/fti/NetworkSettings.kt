/*
 * Holds the installation's network choice; FtiService reads connectionType to pick a flow,
 * accessPoint.ssid and wlanConfig for Wi-Fi, and ethernetSettings for static Ethernet. Defaults
 * are ETHERNET_AUTO, no security and empty strings.
 */
package com.ralmefen.intercom.fti

import com.ralmefen.intercom.extension.empty
import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.SecurityType
import com.ralmefen.rpc.api.WlanConfig
import java.io.Serializable

data class NetworkSettings(
        val connectionType: ConnectionType = ConnectionType.ETHERNET_AUTO,
        val accessPoint: AccessPoint = AccessPoint(String.empty(), -1, SecurityType.NONE),
        val wlanConfig: WlanConfig = WlanConfig(SecurityType.NONE, String.empty()),
        val ethernetSettings: EthernetSettings = EthernetSettings(String.empty(), String.empty(), String.empty(), String.empty())
) : Serializable
