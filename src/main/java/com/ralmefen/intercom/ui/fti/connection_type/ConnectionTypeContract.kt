/*
 * Declares the MVP contract for the connection type step: the view offers three navigation
 * targets, and the model holds the chosen connection type.
 */
package com.ralmefen.intercom.ui.fti.connection_type

import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract

interface ConnectionTypeContract {

    interface View : ApplicationMvpContract.View {
        fun navigateToWifi()
        fun navigateToEthernetAuto()
        fun navigateToEthernetManual()
    }

    interface Presenter : ApplicationMvpContract.Presenter<View>

    interface Model : ApplicationMvpContract.Model {
        var connectionType: ConnectionType
    }
}
