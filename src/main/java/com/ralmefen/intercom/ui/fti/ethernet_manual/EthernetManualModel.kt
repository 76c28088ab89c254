/*
 * Validates manual wired-network values and keeps them in the shared FtiFlowModel, so reads and
 * writes here go straight to the flow-wide settings.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual

import android.util.Patterns

import com.ralmefen.intercom.fti.EthernetSettings
import com.ralmefen.intercom.ui.fti.FtiFlowModel

import javax.inject.Inject

class EthernetManualModel @Inject constructor(
    private val ftiFlowModel: FtiFlowModel
) : EthernetManualContract.Model {


    override var ethernetSettings: EthernetSettings
        get() = ftiFlowModel.ethernetSettings
        set(value) {
            ftiFlowModel.ethernetSettings = value
        }

    override fun validate(value: String): Boolean {
        return Patterns.IP_ADDRESS.matcher(value).matches()
    }

    override fun validateDns(value: String): Boolean {
        return validate(EthernetSettings.splitDns(value))
    }

    // Valid when at least one entry is an IP address
    private fun validate(value: List<String>): Boolean {
        return value.asSequence().map {
            validate(it)
        }.contains(true)
    }
}
