/*
 * Declares the view, presenter and model roles of the Wi-Fi password step, where the model exposes
 * the ssid read-only and the password and WLAN configuration as writable.
 */
package com.ralmefen.intercom.ui.fti.wifi_password

import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.rpc.api.WlanConfig

interface WiFiPasswordContract {
    interface View : ApplicationMvpContract.View {
        fun navigateToUserProfile()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View> {
        fun getWifiSsid(): String
    }

    interface Model : ApplicationMvpContract.Model {
        fun getSsid(): String
        var password: String
        var wlanConfig: WlanConfig
    }
}
