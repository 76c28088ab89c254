/*
 * Reads and writes the PIN through FtiFlowModel's pin, so PinModel keeps no value of its own.
 */
package com.ralmefen.intercom.ui.fti.pin

import com.ralmefen.intercom.ui.fti.FtiFlowModel
import javax.inject.Inject

class PinModel
@Inject constructor(private val ftiFlowModel: FtiFlowModel) : PinContract.Model {

    override var pin: String
        get() = ftiFlowModel.pin
        set(value) {
            ftiFlowModel.pin = value
        }

}
