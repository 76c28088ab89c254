/*
 * Shows the summary step of the setup wizard and passes its clicks to the presenter as streams.
 * Once the view exists, clicks on the username, pin, local password and network rows and on the
 * finish button are throttled, bound to the lifecycle and pushed into the presenter's subjects.
 * Only then is the presenter given the lifecycle provider and this view and initialised. The
 * presenter drives the setters and navigation methods here, while progress and error subjects are
 * relayed to the hosting activity and to huds. The presenter's finish work is disposed in
 * onDestroy.
 */
package com.ralmefen.intercom.ui.fti.summary

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.enable
import com.ralmefen.intercom.extension.star
import com.ralmefen.intercom.fti.SummaryProgressType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.intercom.ui.dialog.ProgressDialogFragment
import com.ralmefen.intercom.ui.dialog.SupportLogDialogFragment
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity
import com.ralmefen.intercom.util.Network
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudAction
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SummaryFragment : ApplicationWizardFragment(), SummaryContract.View {

    @Inject
    internal lateinit var presenter: SummaryPresenter
    /**
     * True while a configuration error hud is open, so showErrorHud skips the support log dialog;
     * cleared by that hud's OK action.
     */
    private var configurationErrorShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onViewCreated reads the lateinit presenter;
        // reading it earlier would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)
        val submitButton = this.view!!.findViewById<Button>(R.id.finish)
        // The initial enabled state reflects connectivity at view creation only; later changes
        // come through enableFinishButton.
        submitButton.enable(Network.Util.isNetworkConnected(context))

        // throttleFirst passes the first click and drops any others in the next second, so taps at
        // 0 ms and 400 ms give one event and a tap at 1200 ms gives another; bindToLifecycle ends
        // the stream with the screen.
        this.view!!.findViewById<ConstraintLayout>(R.id.usernameContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.userNameSubject)

        this.view!!.findViewById<ConstraintLayout>(R.id.pinContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.pinSubject)

        this.view!!.findViewById<ConstraintLayout>(R.id.localPasswordContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.localPasswordSubject)

        this.view!!.findViewById<ConstraintLayout>(R.id.networkContainer)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.networkSubject)

        this.view!!.findViewById<Button>(R.id.finish)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.finishSubject)

        // The click streams are wired above before the presenter receives the provider and the
        // view and runs initView.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    override fun enableFinishButton(enabled: Boolean) {
        view!!.findViewById<Button>(R.id.finish).enable(enabled)
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposeFinish runs after super.onDestroy.
        presenter.disposeFinish()
    }

    override fun addBodyChild(childContainer: View?): View {
        // The layout is inflated with no parent and is not attached here; the base wizard fragment
        // receives the returned view.
        return LayoutInflater.from(context).inflate(R.layout.body_summary, null, false)
    }

    override fun getInputsToClear(): List<View> {
        // This screen has no inputs to clear.
        return emptyList()
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.summary_subtitle)
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.summary)
    }

    override fun setUsername(username: String) {
        view!!.findViewById<TextView>(R.id.userName).text = username
    }

    override fun setPin(value: String) {
        view!!.findViewById<TextView>(R.id.pin).text = value
    }

    override fun setLocalPassword(length: Int) {
        // Only the password length reaches the view, so length 4 shows the star string four times
        // and length 0 shows empty text.
        view!!.findViewById<TextView>(R.id.localPassword).text = String.star().repeat(length)
    }

    override fun setNetwork(connectionType: String) {
        view!!.findViewById<TextView>(R.id.network).text = connectionType
    }

    override fun navigateBackToUserProfile() {
        // With inclusive set to false the back stack is popped down to the user profile step,
        // which stays on top, and the steps above it are removed.
        navigationController().popBackStack(R.id.userProfileFragment, false)
    }

    override fun navigateBackToPinCode() {
        navigationController().popBackStack(R.id.pinFragment, false)
    }

    override fun navigateBackToLocalPassword() {
        navigationController().popBackStack(R.id.localPasswordFragment, false)
    }

    override fun navigateBackToNetwork() {
        navigationController().popBackStack(R.id.connectionTypeFragment, false)
    }

    override fun getProgressSubject(): Subject<SummaryProgressType> {
        // The host activity must be an ApplicationFlowActivity, or the cast throws.
        return (activity as ApplicationFlowActivity).progressSubject
    }

    override fun showProgressDialog() {
        activity?.let { ProgressDialogFragment.show(it) }
    }

    /**
     * Hiding is signalled by emitting FINISHED on the activity's progress subject rather than by
     * dismissing a dialog here.
     */
    override fun hideProgressDialog() {
        (activity as ApplicationFlowActivity).progressSubject.onNext(SummaryProgressType.FINISHED)
    }

    override fun connectProgressSubject(ftiProgressSubject: Subject<SummaryProgressType>) {
        // Every FTI progress event is passed on to progressSubject until this screen is destroyed.
        ftiProgressSubject.compose(provider.bindToLifecycle()).subscribe(getProgressSubject()::onNext)
    }

    override fun connectErrorDialogSubject(ftiDialogSubject: Subject<Int>) {
        // Events are moved to the main thread because a hud is built and shown, and those arriving
        // after the lifecycle ends are dropped.
        ftiDialogSubject.observeOn(ApplicationSchedulers.mainThread())
                .compose(provider.bindToLifecycle())
                .subscribeBy(onNext = { errorCode ->
                    configurationErrorShown = true
                    Hud.Builder(activity, R.style.AppTheme, errorCode)
                            .setTitle(R.string.configuration_error)
                            .addAction(
                                    HudAction(getString(R.string.ok),
                                            object : HudAction.ActionCallback {
                                                // Clearing the flag lets later showErrorHud calls
                                                // show the support log dialog again.
                                                override fun onClicked() {
                                                    configurationErrorShown = false
                                                }
                                            }))
                            .build()
                            .show()
                })
    }

    override fun navigateToDashboard(): Boolean {
        // Returns false and pops nothing when the dashboard is not on the back stack.
        return NavHostFragment.findNavController(this).popBackStack(R.id.dashboardFragment, false)
    }

    override fun showErrorHud() {
        activity?.let {
            // While a configuration error hud is open, the support log dialog is not shown over
            // it.
            if (!configurationErrorShown) {
                SupportLogDialogFragment.show(it)
            }
        }
    }

    override fun hideNoConnectionError() {
        hideHud()
    }
}
