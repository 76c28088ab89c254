/*
 * Adapts FtiFlowModel state to the password step: the ssid is read-only, and password and
 * wlanConfig read and write straight through, so this class holds no copy of its own.
 */
package com.ralmefen.intercom.ui.fti.wifi_password

import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.rpc.api.WlanConfig

import javax.inject.Inject

class WiFiPasswordModel @Inject constructor(private val ftiFlowModel: FtiFlowModel) : WiFiPasswordContract.Model {
    override var password: String
        get() = ftiFlowModel.wifiPassword
        set(value) {
            ftiFlowModel.wifiPassword = value
        }
    override var wlanConfig: WlanConfig
        get() = ftiFlowModel.wlanConfig
        set(value) {
            ftiFlowModel.wlanConfig = value
        }

    override fun getSsid(): String {
        return ftiFlowModel.wifiSsid
    }
}
