/*
 * Screen where the user types a new password twice and presses continue. Each click hands both
 * field texts to the injected presenter, which validates them through the model and then either
 * calls one of the error methods here or navigates on. The typed text is saved to the bundle and
 * put back after recreation. Error hints are mirrored onto both password fields so they change
 * together with the message.
 */
package com.ralmefen.ralmefen_id.new_ralmefen_id

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudException
import com.ralmefen.ui.component.input.InputField
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import javax.inject.Inject

class NewRalmefenIdFragment : RalmefenIdFragment(), NewRalmefenIdContract.View {

    /**
     * Injected in onCreate; the view callbacks that reach the presenter, such as the subtitle and
     * click handling, rely on it being set by then.
     */
    @Inject
    lateinit var presenter: NewRalmefenIdPresenter

    companion object {
        private const val EXTRA_PASSWORD = "extra_password"
        private const val EXTRA_CONFIRM_PASSWORD = "extra_confirm_password"

        private const val SUBTITLE_MAX_LINES = 4
    }

    override fun addBodyChild(childContainer: View?): View {
        return View.inflate(context, R.layout.body_new_ralmefen_id, null)

    }

    /**
     * Keeps both typed passwords in the bundle so restoreViewState can refill them; nothing is
     * written when the view is already gone.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        view?.let {
            outState.putString(EXTRA_PASSWORD, it.findViewById<InputField>(R.id.password)?.text.toString())
            outState.putString(EXTRA_CONFIRM_PASSWORD, it.findViewById<InputField>(R.id.confirmPassword)?.text.toString())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, because onViewCreated uses the presenter straight away.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCenteredImage(R.drawable.fibaroid)

        requireView().findViewById<TextView>(R.id.subtitle).maxLines = SUBTITLE_MAX_LINES

        // The subscription is ended at ON_DESTROY through the lifecycle provider, and the field
        // text is read when the click happens, not when subscribing.
        requireView().findViewById<Button>(R.id.continueId).clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    hideKeyboard()
                    presenter.continueClicked(
                            requireView().findViewById<InputField>(R.id.password).text.toString(),
                            requireView().findViewById<InputField>(R.id.confirmPassword).text.toString())
                }

        // Restored before the presenter is wired up, so the fields already hold the saved text
        // when initView runs.
        restoreViewState(savedInstanceState)

        presenter.setupLifecycleProvider(provider)
        // setupView comes before initView so the presenter has a view to call; initView also marks
        // the flow as not coming from registration.
        presenter.setupView(this)
        presenter.initView()
    }

    /**
     * On first creation the bundle is null and neither field is touched; a missing key yields an
     * empty string, which clears that field.
     */
    private fun restoreViewState(savedInstanceState: Bundle?) {
        val password = savedInstanceState?.getString(EXTRA_PASSWORD, String.empty())
        password?.let {
            requireView().findViewById<InputField>(R.id.password).setText(it)
        }

        val confirmPassword = savedInstanceState?.getString(EXTRA_CONFIRM_PASSWORD, String.empty())
        confirmPassword?.let {
            requireView().findViewById<InputField>(R.id.confirmPassword).setText(it)
        }
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_new_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = provideSubtitle()
    }

    private fun provideSubtitle(): Spanned {
        val resources = resources
        return presenter.getSubtitle(resources)
    }

    override fun showInvalidPasswordError() {
        // 10 is the minimum password length shown in the hint
        hintError(true,
                getString(R.string.ralmefen_id_new_user_account_update_hint_message, 10))
    }

    override fun showPasswordsDontMatchError() {
        hintError(true, R.string.ralmefen_id_new_passwords_dont_match)
    }

    /**
     * Both overloads pass the error flag on to the base class and also set or unset the error
     * state on the two password fields.
     */
    override fun hintError(error: Boolean, messageResId: Int) {
        super.hintError(error, messageResId)
        requireView().findViewById<InputField>(R.id.password).hintError(error)
        requireView().findViewById<InputField>(R.id.confirmPassword).hintError(error)
    }

    override fun hintError(error: Boolean, message: String) {
        super.hintError(error, message)
        requireView().findViewById<InputField>(R.id.password).hintError(error)
        requireView().findViewById<InputField>(R.id.confirmPassword).hintError(error)
    }

    /**
     * A HudException from building or showing the dialog is logged and swallowed instead of being
     * thrown.
     */
    override fun showCreateNewRalmefenIdError() {
        try {
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_new_cannot_create_ralmefen_id)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show create new Ralmefen Id dialog error")
        }
    }

    override fun getInputsToClear(): List<View> {
        return listOf(
                requireView().findViewById<InputField>(R.id.confirmPassword),
                requireView().findViewById(R.id.password))
    }

    /**
     * Turns the error state off and puts the login subtitle back as the message.
     */
    override fun clearError() {
        hintError(false, provideSubtitle())
    }
}
