/*
 * Holds the two entered passwords for the local password step and checks them with the injected
 * PasswordValidator. The saved password is read and written through the shared FtiFlowModel.
 */
package com.ralmefen.intercom.ui.fti.local_password

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.commons.validators.PasswordValidator
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import javax.inject.Inject

class LocalPasswordModel @Inject constructor(private val ftiFlowModel: FtiFlowModel, private val passwordValidator: PasswordValidator) :
    LocalPasswordContract.Model {

    /**
     * Set by the presenter from each submitted pair before isPasswordValid and passwordsMatch run.
     */
    var password: String = String.empty()
    var confirmedPassword: String = String.empty()

    override var ftiLocalPassword: String
        get() = ftiFlowModel.localPassword
        set(value) { ftiFlowModel.localPassword = value }

    override fun passwordsMatch(): Boolean {
        return passwordValidator.passwordsMatch(password, confirmedPassword)
    }

    override fun isPasswordValid(): Boolean {
        return passwordValidator.validate(password)
    }
}
