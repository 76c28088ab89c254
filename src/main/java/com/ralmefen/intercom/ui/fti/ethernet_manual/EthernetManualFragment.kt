/*
 * Wizard screen for typing a static IP address, subnet mask, gateway and DNS during first-time
 * setup. Each next click is throttled, tied to the view lifecycle, turned into an EthernetSettings
 * snapshot of the four fields and pushed into the presenter's nextSubject. The presenter receives
 * this fragment through setupView and drives it through the View methods to flag fields, prefill
 * values or move on. Injection happens in onCreate, so the presenter exists before onViewCreated
 * wires it up.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual

import android.os.Bundle
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.ralmefen.intercom.R
import com.ralmefen.intercom.fti.EthernetSettings
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.intercom.ui.dialog.InfoDialogFragment
import com.ralmefen.ui.component.input.InputField
import com.jakewharton.rxbinding2.view.clicks

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.body_ethernet_manual.view.*

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class EthernetManualFragment : ApplicationWizardFragment(), EthernetManualContract.View {

    @Inject
    lateinit var presenter: EthernetManualPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads the lateinit presenter, which would otherwise throw
        // on first access.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)
        // The trailing asterisk marks all four fields as required.
        view.ipAddress.setHint(getString(R.string.ip_address) + "*")
        view.subnetMask.setHint(getString(R.string.subnet_mask) + "*")
        view.gateway.setHint(getString(R.string.gateway) + "*")
        view.dns.setHint(getString(R.string.dns) + "*")

        setTypeface(view.info, robotoLight)

        // throttleFirst keeps the first click and drops others within one second, so a double tap
        // sends one snapshot; bindToLifecycle ends the stream with the view.
        view.next.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(provider.bindToLifecycle())
            .map {

                // Field texts are read when a click arrives, so each emission carries the current
                // input.
                EthernetSettings(
                    view.ipAddress.text,
                    view.subnetMask.text,
                    view.gateway.text,
                    view.dns.text
                )
            }
            .subscribe(presenter.nextSubject)

        view.info.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(provider.bindToLifecycle())
            .subscribeBy {
                showInfo()
            }

        // initView runs last, after the presenter already holds the lifecycle provider and this
        // view.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()
    }

    private fun showInfo() {
        // activity is null once the fragment is detached, in which case no dialog is shown.
        activity?.let {
            InfoDialogFragment.show(it, R.string.ethernet_manual_help, R.string.ethernet_manual_info_text)
        }
    }

    /**
     * true means the field passed validation and clears its error; false flags it with a message
     * naming the field.
     */
    override fun showInvalidIpAddress(correct: Boolean) = when (correct) {
        true -> clearError(view.ipAddress)
        false -> showInvalidField(R.string.ip_address, view.ipAddress)
    }


    override fun showInvalidSubnetMask(correct: Boolean) = when (correct) {
        true -> clearError(view.subnetMask)
        false -> showInvalidField(R.string.subnet_mask, view.subnetMask)
    }

    override fun showInvalidGateway(correct: Boolean) = when (correct) {
        true -> clearError(view.gateway)
        false -> showInvalidField(R.string.gateway, view.gateway)
    }

    override fun showInvalidDns(correct: Boolean) = when (correct) {
        true -> clearError(view.dns)
        false -> showInvalidField(R.string.dns, view.dns)
    }

    private fun showInvalidField(@StringRes resId: Int, inputField: InputField) {
        val fieldName = getString(resId)
        hintError(true, getString(R.string.invalid_format_for, fieldName), inputField)
    }

    /**
     * Sets the message in the base wizard's shared hint area and toggles error state on this one
     * input.
     */
    private fun hintError(error: Boolean, message: String, inputField: InputField) {
        super.hintError(error, message)
        inputField.hintError(error)
    }

    /**
     * Restores the subtitle as the shared hint text while unflagging only this field.
     */
    private fun clearError(inputField: InputField) {
        hintError(false, getString(R.string.ethernet_manual_subtitle), inputField)
    }

    /**
     * Inflated without a parent, so the base wizard decides where the form body goes.
     */
    override fun addBodyChild(childContainer: View?): View =
        LayoutInflater.from(context).inflate(R.layout.body_ethernet_manual, null, false)

    override fun getInputsToClear(): List<android.view.View> {
        return listOf(
            view.ipAddress, view.subnetMask, view.gateway, view.dns
        )
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.ethernet_manual_subtitle)
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.wired_connection)
    }

    override fun setEthernetValues(ethernetSettings: EthernetSettings) {
        view.ipAddress.setText(ethernetSettings.ipAddress)
        view.subnetMask.setText(ethernetSettings.subnetMask)
        view.gateway.setText(ethernetSettings.gateway)
        view.dns.setText(ethernetSettings.dns)
    }

    override fun navigateToUserProfile() {
        navigationController().navigate(R.id.action_ethernetManualFragment_to_userProfileFragment)
    }
}
