/*
 * Holds the two typed passwords between the presenter's calls and checks them with the password
 * validator, reporting through a three-way callback. The shared flow model supplies the login and
 * receives the accepted password and the registration flag.
 */
package com.ralmefen.ralmefen_id.new_ralmefen_id

import com.ralmefen.commons.validators.PasswordValidator
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel
import javax.inject.Inject

class NewRalmefenIdModel @Inject constructor(private val flowModel: RalmefenIdFlowModel,
                                           private val passwordValidator: PasswordValidator) {

    private var password: String? = null
    private var confirmPassword: String? = null

    val login: String
        get() = flowModel.ralmefenIdCredentials.login

    fun setPassword(password: String) {
        this.password = password
    }

    fun setConfirmPassword(confirmPassword: String) {
        this.confirmPassword = confirmPassword
    }

    /**
     * setPassword must have been called first, or the non-null assertion throws.
     */
    fun savePasswordToFlowModel() {
        flowModel.setRalmefenIdPassword(password!!)
    }

    /**
     * Matching is checked before strength, so a mismatched pair reports passwordsDontMatch even
     * when the password is also too weak; exactly one callback runs.
     */
    fun validate(callback: NewRalmefenIdCallback) {
        if (passwordValidator.passwordsMatch(password, confirmPassword)) {
            if (passwordValidator.validate(password!!))
                callback.isValid()
            else
                callback.invalidPassword()
        } else
            callback.passwordsDontMatch()
    }

    fun setIsFromRegistration(registration: Boolean) {
        flowModel.fromRegistration = registration
    }

    interface NewRalmefenIdCallback {
        fun isValid()

        fun invalidPassword()

        fun passwordsDontMatch()
    }
}
