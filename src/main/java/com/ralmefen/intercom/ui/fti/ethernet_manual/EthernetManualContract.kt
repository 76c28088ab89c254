/*
 * Defines the view, presenter and model roles for manual wired-network setup on top of the shared
 * MVP contract. The view flags each field and fills in settings, while the model holds the
 * settings and checks addresses.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual

import com.ralmefen.intercom.fti.EthernetSettings
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract

interface EthernetManualContract {
    interface View : ApplicationMvpContract.View {
        fun showInvalidIpAddress(correct: Boolean)
        fun showInvalidSubnetMask(correct: Boolean)
        fun showInvalidGateway(correct: Boolean)
        fun showInvalidDns(correct: Boolean)
        fun setEthernetValues(ethernetSettings: EthernetSettings)
        fun navigateToUserProfile()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View>

    interface Model : ApplicationMvpContract.Model {
        var ethernetSettings: EthernetSettings
        fun validate(value: String): Boolean
        /**
         * Takes the raw DNS text, which may hold several entries.
         */
        fun validateDns(value: String): Boolean
    }
}
