/*
 * Drives the new-password screen: it copies the typed passwords into the model, lets the model
 * validate them and maps each outcome either to an error on the view or to saving the password and
 * navigating to the agreement screen. It also builds the HTML subtitle that shows the account
 * login.
 */
package com.ralmefen.ralmefen_id.new_ralmefen_id

import android.arch.lifecycle.Lifecycle
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import com.ralmefen.ralmefen_id.R
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

class NewRalmefenIdPresenter @Inject constructor(val model: NewRalmefenIdModel) : NewRalmefenIdContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: NewRalmefenIdContract.View? = null

    override fun initView() {
        super.initView()
        model.setIsFromRegistration(false)
    }

    override fun continueClicked(password: String, confirmPassword: String) {
        // The flag is set before validation, so it stays true even when validation fails; initView
        // sets it back to false.
        model.setIsFromRegistration(true)
        model.setPassword(password)
        model.setConfirmPassword(confirmPassword)

        model.validate(object : NewRalmefenIdModel.NewRalmefenIdCallback {
            override fun isValid() {
                // The password is saved before navigating so the next screen finds it in the flow
                // model; each view call is skipped while no view is attached.
                view?.clearError()

                model.savePasswordToFlowModel()
                view?.navigationController()?.navigate(
                        R.id.action_newRalmefenIdFragment_to_ralmefenIdAgreementFragment3)
            }

            override fun invalidPassword() {
                view?.showInvalidPasswordError()
            }

            override fun passwordsDontMatch() {
                view?.showPasswordsDontMatchError()
            }
        })
    }

    fun getSubtitle(resources: Resources): Spanned {
        val login = model.login
        // Angle brackets are escaped so the login shows literally instead of being parsed as tags.
        // For example "a<b>" becomes "a&lt;b&gt;".
        val sanitizedLogin = replaceSpecialChars(login)
        // For login "ann" the markup becomes the subtitle text, a space, a line break and
        // "<b>ann</b>", so the login shows bold on its own line.
        val subtitle = resources.getString(R.string.ralmefen_id_new_subtitle) + " <br><b>" + sanitizedLogin + "</b>"
        @Suppress("DEPRECATION")
        return Html.fromHtml(subtitle)
    }

    private fun replaceSpecialChars(login: String): String {
        return login.replace("<", "&lt;").replace(">", "&gt;")
    }
}
