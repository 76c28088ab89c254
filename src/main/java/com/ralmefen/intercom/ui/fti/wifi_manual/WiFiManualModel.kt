/*
 * Exposes the manual Wi-Fi settings as views onto the shared FtiFlowModel, so values set here are
 * held by the flow model rather than by this class.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual

import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.rpc.api.SecurityType
import javax.inject.Inject

class WiFiManualModel @Inject constructor(private val ftiFlowModel: FtiFlowModel) : WiFiManualContract.Model {
    override var ssid: String
        get() = ftiFlowModel.wifiSsid
        set(value) {
            ftiFlowModel.wifiSsid = value
        }
    override var password: String
        get() = ftiFlowModel.wifiPassword
        set(value) {
            ftiFlowModel.wifiPassword = value
        }
    /**
     * The getter reads the type from wlanConfig, but the setter writes FtiFlowModel's separate
     * securityType property.
     */
    override var securityType: SecurityType
        get() = ftiFlowModel.wlanConfig.type
        set(value) {
            ftiFlowModel.securityType = value
        }
    override var connectionType: ConnectionType
        get() = ftiFlowModel.connectionType
        set(value) {
            ftiFlowModel.connectionType = value
        }
}
