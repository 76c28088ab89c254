/*
 * Declares the MVP contract for entering Wi-Fi settings by hand: a model with mutable SSID,
 * password, security and connection type, and a view that can be filled with settings or moved to
 * the user profile step.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual

import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.rpc.api.SecurityType

interface WiFiManualContract {
    interface Model : ApplicationMvpContract.Model {
        var ssid: String
        var password: String
        var securityType: SecurityType
        var connectionType: ConnectionType
    }

    interface Presenter : ApplicationMvpContract.Presenter<View>
    interface View : ApplicationMvpContract.View {
        fun setWifiSettings(wifiSsid: String, password: String, securityType: SecurityType)
        fun navigateToUserProfile()
    }
}
