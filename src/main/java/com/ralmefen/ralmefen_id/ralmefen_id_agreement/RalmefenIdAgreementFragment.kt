/*
 * Shows the agreement screen inside the shared RalmefenIdFragment shell and routes view clicks to
 * the injected presenter. After the view is created it connects the presenter, then branches on
 * isFromRegistration: the registration path shows the agreement controls at once with only the
 * create button, while the other path shows only the continue button and leaves the controls to
 * setupAgreementContainer. Each Rx subscription is bound until ON_DESTROY through the provider.
 * The accept checkbox enables or disables both action buttons, and the error methods show Hud
 * dialogs.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement

import android.arch.lifecycle.Lifecycle
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudException
import com.ralmefen.ui.component.input.InputFieldHelper
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.body_ralmefen_id_agreement.view.*

import timber.log.Timber

class RalmefenIdAgreementFragment : RalmefenIdFragment(), RalmefenIdAgreementContract.View {
    @Inject lateinit var presenter: RalmefenIdAgreementPresenter
    @Inject lateinit var fieldHelper: InputFieldHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, which reads presenter and fieldHelper; the lateinit
        // fields would throw if read earlier.
        AndroidSupportInjection.inject(this)
    }

    override fun addBodyChild(childContainer: View?): View {
        // The childContainer argument is ignored; the body layout is inflated without a parent.
        return View.inflate(context, R.layout.body_ralmefen_id_agreement, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the lifecycle provider and this view before initView runs.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()

        setCenteredImage(R.drawable.fibaroid)
        // OR-ing the flag adds an underline while keeping the existing paint flags.
        requireView().learnMore.paintFlags = requireView().learnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        RxView.clicks(requireView().learnMore)
            .map(VoidToUnit)
            .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy (
                onNext = {
                    presenter.learnMoreClicked()
                })

        // Non-registration path: only continueId is wired and shown, and the agreement controls
        // stay hidden unless setupAgreementContainer reveals them.
        if (!presenter.isFromRegistration()) {
            RxView.clicks(requireView().continueId)
                .map(VoidToUnit)
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    presenter.continueIdClicked()
                }
            changeButtonVisibility()
        } else {
            // Registration path: the agreement controls are shown unconditionally, before createId
            // is wired.
            showAgreementContainer()
            RxView.clicks(requireView().createId)
                .map(VoidToUnit)
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    presenter.createIdClicked()
                }
            // Passing false shows createId and hides continueId.
            changeButtonVisibility(false)
        }
    }

    override fun setupAgreementContainer() {
        // The controls appear only when the presenter reports the current version as not accepted;
        // otherwise the view is left as it is.
        if (!presenter.isCurrentVersionAccepted()) {
            showAgreementContainer()
        }
    }

    private fun showAgreementContainer() {
        // Sets the info text from a fixed string resource, replacing any text set by the
        // presenter-driven setupInfo().
        setupInfo(R.string.ralmefen_id_agreement_a)
        requireView().agreementContainer.visibility = View.VISIBLE
        requireView().terms.paintFlags = requireView().terms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireView().privacyPolicy.paintFlags = requireView().privacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        fieldHelper.setInactiveButton(requireView().continueId, requireView().accept)
        fieldHelper.setInactiveButton(requireView().createId, requireView().accept)
        RxView.clicks(requireView().terms)
            .map(VoidToUnit)
            .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy (
                onNext = {
                    presenter.termsClicked()
                })
        RxView.clicks(requireView().privacyPolicy)
            .map(VoidToUnit)
            .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy (
                onNext = {
                    presenter.privacyPolicyClicked()
                })
        // checkedChanges emits the current checked state on subscription, so both buttons start in
        // step with the checkbox and then follow each toggle.
        RxCompoundButton.checkedChanges(requireView().accept)
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(onNext = {
                    requireView().createId.isEnabled = it
                    requireView().continueId.isEnabled = it
                })
    }

    override fun setupInfo() {
        requireView().info.text = presenter.getInfo(resources)
    }

    private fun setupInfo(textId: Int) {
        // Resource-id overload used by showAgreementContainer, separate from the presenter-driven
        // override above.
        requireView().info.text = getString(textId)
    }

    private fun changeButtonVisibility(showContinue: Boolean = true) {
        // Exactly one button is visible; the other is GONE, so it takes no layout space.
        requireView().continueId.visibility = if (showContinue) View.VISIBLE else View.GONE
        requireView().createId.visibility = if (!showContinue) View.VISIBLE else View.GONE
    }

    override fun getInputsToClear(): List<View> {
        return emptyList()
    }

    override fun clearError() {
        // do nothing
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_agreement_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.visibility = View.GONE
    }

    override fun showCreateNewRalmefenIdError() {
        // A HudException from building or showing the dialog is logged, not rethrown, so a failed
        // dialog does not crash the screen.
        try {
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_new_cannot_create_ralmefen_id)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .build()
                .show()
        } catch(e: HudException) {
            Timber.e(e, "Show create vew Ralmefen Id error dialog error")
        }
    }

    override fun showNetworkError() {
        try {
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_hud_network_error)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .build()
                .show()
        } catch(e: HudException) {
            Timber.e(e, "Show network error dialog error")
        }
    }

    override fun showConnectionError() {
        try {
            Hud.Builder(activity, R.style.HudDialog, R.string.ralmefen_id_api_error)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .build()
                .show()
        } catch(e: HudException) {
            Timber.e(e, "Show connection error dialog error")
        }
    }

    override fun backPressed() {
        // Delegates to the host activity's back handling; nothing happens if activity is null.
        activity?.onBackPressed()
    }
}
