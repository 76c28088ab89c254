/*
 * Inflates the verification body, injects its presenter, and sends taps on login and resend to
 * that presenter, with each click stream disposed at ON_DESTROY. In onViewCreated the presenter
 * gets the lifecycle provider and this view before initView runs. The presenter then reports back
 * through the view callbacks below. Each callback either fills the email text or opens a Hud
 * dialog. A HudException from any dialog is logged and swallowed, so a failed dialog leaves the
 * screen as it was.
 */
package com.ralmefen.ralmefen_id.verification_code

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView
import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudException
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class VerificationCodeFragment : RalmefenIdFragment(), VerificationCodeContract.View {

    @Inject
    lateinit var presenter: VerificationCodePresenter

    /**
     * The body is inflated with no parent, so childContainer is never used and layout params come
     * from the layout's own root.
     */
    override fun addBodyChild(childContainer: android.view.View?): android.view.View {

        return android.view.View.inflate(context, R.layout.body_verification_code, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit presenter, which onViewCreated reads; if presenter is read
        // before injection, Kotlin throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is given the provider and the view first, so both are already set when
        // initView runs.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()

        val resend = requireView().findViewById<TextView>(R.id.resend)
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds an underline and keeps any flags
        // the TextView already had.
        resend.paintFlags = requireView().findViewById<TextView>(R.id.resend).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // bindUntilEvent ends the click stream at ON_DESTROY; until then each tap calls
        // presenter.login once.
        requireView().findViewById<Button>(R.id.login)
                .clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy {
                    presenter.login()
                }

        requireView().findViewById<TextView>(R.id.resend)
                .clicks()
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy {
                    presenter.resend()
                }
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.ralmefen_id_verification_code_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.setText(R.string.ralmefen_id_verification_code_subtitle)
    }

    override fun setUserEmailText(userEmail: String) {
        requireView().findViewById<TextView>(R.id.emailVerification).text = Html.fromHtml(resources.getString(R.string.ralmefen_id_verification_code_check_email) + "<br><b>" + userEmail + "</b>")
    }

    /**
     * This screen has no inputs, so there is nothing to reset and clearError below does nothing.
     */
    override fun getInputsToClear(): List<android.view.View> {
        return emptyList()
    }

    override fun clearError() {
    }

    override fun showResendEmailSuccessHud(login: String) {
        try {
            Hud.Builder(activity as Context, R.style.HudDialog, getString(R.string.ralmefen_id_verification_code_email_resend_success) + " "  + login + ".")
                    .setTitle(R.string.ralmefen_id_hud_title_success)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show resend email success dialog error")
        }
    }


    override fun showResendEmailError() {
        try {
            Hud.Builder(activity as Context, R.style.HudDialog, R.string.ralmefen_id_verification_code_email_resend_error)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show resend email error dialog error")
        }
    }

    override fun showEmailNotExistsError() {
        try {
            Hud.Builder(activity as Context, R.style.HudDialog, R.string.ralmefen_id_verification_code_email_not_exists_error)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show email not exists dialog error")
        }
    }

    override fun showEmailNotVerifiedError() {
        try {
            Hud.Builder(activity as Context, R.style.HudDialog, R.string.ralmefen_id_verification_code_email_not_verified_error)
                    .setTitle(R.string.ralmefen_id_hud_title_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show email not verified dialog error")
        }
    }

    override fun showEmailCheckError() {
        try {
            // This uses the same message as showResendEmailError, but with the API error title
            // instead of the generic error title.
            Hud.Builder(activity as Context, R.style.HudDialog, R.string.ralmefen_id_verification_code_email_resend_error)
                    .setTitle(R.string.ralmefen_id_api_error)
                    .build()
                    .show()
        } catch (e: HudException) {
            Timber.e(e, "Show email check error dialog error")
        }
    }
}
