/*
 * Shows a four-field PIN entry screen inside the wizard layout and hands the combined code to
 * PinPresenter. Typing in a field moves focus to the next field, and the last field hides the
 * keyboard. The next button is enabled only when all four fields are non-blank. Clicks on next are
 * joined into one string and pushed into the presenter's subject; the presenter is then wired up
 * and fills in any saved PIN.
 */
package com.ralmefen.intercom.ui.fti.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.enable
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.body_pin.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PinFragment : ApplicationWizardFragment(), PinContract.View {

    @Inject
    lateinit var presenter: PinPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so presenter is already set when onViewCreated uses it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.padlock)

        // A text change in each field moves focus forward along pin1 to pin4 and rechecks the
        // button. Every subscription ends with the lifecycle through provider.
        pin1.textChanges()
            .compose(provider.bindToLifecycle())
            .subscribeBy(
                onNext = {
                    changeFocus(pin2)
                }
            )

        pin2.textChanges()
            .compose(provider.bindToLifecycle())
            .subscribeBy(
                onNext = {
                    changeFocus(pin3)
                }
            )

        pin3.textChanges()
            .compose(provider.bindToLifecycle())
            .subscribeBy(
                onNext = {
                    changeFocus(pin4)
                }
            )

        // The last field has no successor, so it drops focus and hides the keyboard instead.
        pin4.textChanges()
            .compose(provider.bindToLifecycle())
            .subscribeBy(
                onNext = {
                    clearFocus(pin4)
                    hideKeyboard()
                    updateButtonAvailability()
                }
            )

        // Because all text is selected on focus, the next keystroke replaces the existing text in
        // a field reached through changeFocus.
        pin1.setSelectAllOnFocus(true)
        pin2.setSelectAllOnFocus(true)
        pin3.setSelectAllOnFocus(true)
        pin4.setSelectAllOnFocus(true)

        // The fields are joined at click time, so 1, 2, 3 and 4 give "1234". throttleFirst keeps
        // only the first click in each one-second window, so a quick double tap sends the PIN
        // once.
        next.clicks()
            .map { "${pin1.text}${pin2.text}${pin3.text}${pin4.text}" }
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(provider.bindToLifecycle())
            .subscribe(presenter.nextSubject)

        // The provider must be set before initView, because initView binds its nextSubject
        // subscription through it.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    private fun changeFocus(view: View) {
        view.requestFocus()
        updateButtonAvailability()
    }

    private fun clearFocus(view: View) {
        view.clearFocus()
    }

    private fun updateButtonAvailability() {
        // One blank field keeps next disabled, for example pin3 holding only a space; a field with
        // null text also counts as blank.
        val enabled = isEditTextNotBlank(pin4) && isEditTextNotBlank(pin3) && isEditTextNotBlank(pin2) && isEditTextNotBlank(pin1)
        next.enable(enabled)
    }

    private fun isEditTextNotBlank(editText: EditText): Boolean = editText.text?.isBlank()?.not() ?: false

    override fun addBodyChild(childContainer: View?): View =
        LayoutInflater.from(context).inflate(R.layout.body_pin, null, false)

    /**
     * Expects at least four characters and puts each of the first four into its own field. Each
     * setText also fires the textChanges handlers above.
     */
    override fun setPin(pin: String) {
        pin1.setText(pin[0].toString())
        pin2.setText(pin[1].toString())
        pin3.setText(pin[2].toString())
        pin4.setText(pin[3].toString())
    }

    override fun getInputsToClear(): List<View> = listOf(pin1, pin2, pin3, pin4)

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.fti_pin_subtitle)
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.access_code)
    }

    override fun navigateToLocalPassword() {
        navigationController().navigate(R.id.action_pinFragment_to_localPasswordFragment)
    }
}
