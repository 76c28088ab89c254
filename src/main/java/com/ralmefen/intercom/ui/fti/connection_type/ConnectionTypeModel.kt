/*
 * Exposes the connection type as a pass-through to the shared FtiFlowModel, so reads and writes go
 * straight to that object and nothing is cached here.
 */
package com.ralmefen.intercom.ui.fti.connection_type

import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import javax.inject.Inject

class ConnectionTypeModel @Inject constructor(private val ftiFlowModel: FtiFlowModel) : ConnectionTypeContract.Model {

    override var connectionType: ConnectionType
        get() = ftiFlowModel.connectionType
        set(value) {ftiFlowModel.connectionType = value}

}
