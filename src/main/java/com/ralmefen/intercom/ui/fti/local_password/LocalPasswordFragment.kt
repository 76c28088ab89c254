/*
 * Shows the local password step of a wizard, with a password field and a confirmation field. After
 * injection in onCreate, onViewCreated hands itself to the presenter, which prefills both fields.
 * It then turns each click on the next button into a pair of the two field values pushed into the
 * presenter's subject. Error hints come back through the show methods, which all go through
 * hintError so the wizard's hint and both fields are flagged together.
 */
package com.ralmefen.intercom.ui.fti.local_password

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.trim
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.ui.component.input.InputField
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LocalPasswordFragment : ApplicationWizardFragment(), LocalPasswordContract.View {

    @Inject
    lateinit var presenter: LocalPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCenteredImage(R.drawable.intercom)

        // initView reads the view and lifecycle provider while building its chain, so both are
        // handed over first. The listeners come after it because a PublishSubject drops clicks
        // sent before the chain subscribes.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
        
        initListeners()
    }

    override fun addBodyChild(childContainer: android.view.View?): android.view.View {
        return LayoutInflater.from(context).inflate(R.layout.body_local_password, null, false)
    }

    /**
     * Both fields get the stored value, so a saved password shows as already confirmed.
     */
    override fun setLocalPassword(value: String) {
        view!!.findViewById<InputField>(R.id.password).text = value
        view!!.findViewById<InputField>(R.id.confirmedPassword).text = value
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.local_access_password)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.local_password_subtitle)
    }

    /**
     * Called with false when the password passes, which clears the flags on both fields with this
     * message.
     */
    override fun showInvalidPasswordError(error: Boolean) {
        val message = getString(R.string.ralmefen_id_new_user_account_update_hint_message, 10)
        hintError(error, message)
    }

    override fun showPasswordsDontMatchError(error: Boolean) {
        val message = getString(R.string.ralmefen_id_new_passwords_dont_match)
        hintError(error, message)
    }

    override fun hintError(error: Boolean, message: String) {
        super.hintError(error, message)
        view!!.findViewById<InputField>(R.id.password).hintError(error)
        view!!.findViewById<InputField>(R.id.confirmedPassword).hintError(error)
    }

    /**
     * Resets the hint to the subtitle text and removes the error flag from both fields.
     */
    override fun clearError() {
        val message = getString(R.string.local_password_subtitle)
        hintError(false, message)
    }

    override fun navigateToSummary() {
        navigationController().navigate(R.id.action_localPasswordFragment_to_summaryFragment)
    }

    override fun getInputsToClear(): List<android.view.View> {
        return listOf(
            view!!.findViewById<InputField>(R.id.password),
            view!!.findViewById<InputField>(R.id.confirmedPassword)
        )
    }

    private fun initListeners() {
        val nextButton = view!!.findViewById<Button>(R.id.next)
        RxView.clicks(nextButton)
            .map(VoidToUnit)
            .map {
                Pair(view!!.findViewById<InputField>(R.id.password).trim(),
                    view!!.findViewById<InputField>(R.id.confirmedPassword).trim())
            }
            .subscribe(presenter.nextSubject)
    }
}
