/*
 * Hosts the Wi-Fi password step: it injects itself in onCreate, hands its lifecycle and itself to
 * the presenter, then wires up the password field and the next button. Taps on next carry the
 * current password text into the presenter's nextSubject, and the presenter answers by calling
 * navigateToUserProfile. The subtitle shows the ssid fetched from the presenter.
 */
package com.ralmefen.intercom.ui.fti.wifi_password

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.afterTextChanged
import com.ralmefen.intercom.extension.enable
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.ui.component.input.InputField
import com.jakewharton.rxbinding2.view.clicks

import dagger.android.support.AndroidSupportInjection

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WiFiPasswordFragment : ApplicationWizardFragment(), WiFiPasswordContract.View {

    @Inject
    lateinit var presenter: WiFiPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)
        // The provider and view go to the presenter before initView, which binds nextSubject to
        // lifecycleProvider.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()

        // Next is enabled only while the field is non-empty, so clearing the field disables the
        // button again.
        this.view!!.findViewById<InputField>(R.id.password).afterTextChanged { password ->
            this.view!!.findViewById<Button>(R.id.next).enable(password.isNotEmpty())
        }

        this.view!!.findViewById<Button>(R.id.next).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(provider.bindToLifecycle())
            .map { this.view!!.findViewById<InputField>(R.id.password).text }
            .subscribe(presenter.nextSubject)
    }

    override fun addBodyChild(childContainer: android.view.View?): android.view.View {
        return LayoutInflater.from(context).inflate(R.layout.body_wifi_password, null, false)
    }

    override fun getInputsToClear(): List<android.view.View> {
        return listOf(view!!.findViewById<InputField>(R.id.password))
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.wifi_connection)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.wifi_password_subtitle, presenter.getWifiSsid())
    }

    override fun navigateToUserProfile() {
        navigationController().navigate(R.id.action_wifiPasswordFragment_to_userProfileFragment)
    }
}
