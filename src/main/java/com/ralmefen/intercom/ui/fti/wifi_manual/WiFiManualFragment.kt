/*
 * Shows a form for a Wi-Fi network's name, password and security type, and passes each submission
 * to the presenter. On view creation it wires the text and spinner listeners, sets the spinner
 * adapter and binds itself to the presenter before calling initView. The Next button is enabled
 * only while every visible input is non-blank. Its clicks are throttled, turned into an (SSID,
 * password, SecurityType) triple and emitted into the presenter's nextSubject.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual

import android.os.Bundle
import android.support.v7.widget.AppCompatSpinner
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.afterTextChanged
import com.ralmefen.intercom.extension.enable
import com.ralmefen.intercom.extension.visible
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.rpc.api.SecurityType
import com.ralmefen.ui.component.input.InputField
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Spinner position treated as an open network: selecting it hides the password field, so the
 * password is no longer required.
 */
private const val SECURITY_TYPE_OPEN_POSITION = 0

class WiFiManualFragment : ApplicationWizardFragment(), WiFiManualContract.View {
    @Inject
    lateinit var presenter: WifiManualPresenter
    /**
     * Maps each displayed spinner label to its SecurityType. It is lazy because getString needs
     * the fragment to be attached.
     */
    private val securityTypeResolver by lazy {
        mapOf(
            getString(R.string.wlan_security_type_none) to SecurityType.NONE,
            getString(R.string.wlan_security_type_wpa_psk) to SecurityType.WPA_PSK
        )
    }
    /**
     * Items come from the wifi_manual_encryption array. It is built lazily from context, so it
     * must not be touched before attachment.
     */
    private val adapter by lazy {
        ArrayAdapter.createFromResource(context, R.array.wifi_manual_encryption, R.layout.spinner_wifi_password_item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the injected presenter.
        AndroidSupportInjection.inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)

        // Each edit of either field re-evaluates whether Next is enabled.
        getView()!!.findViewById<InputField>(R.id.wifiName).afterTextChanged { updateButtonAvailability() }
        getView()!!.findViewById<InputField>(R.id.wifiPassword).afterTextChanged { updateButtonAvailability() }
        adapter.setDropDownViewResource(R.layout.spinner_wifi_password_dropdown_item)
        getView()!!.findViewById<AppCompatSpinner>(R.id.encryptionType).adapter = adapter
        // Provider and view are handed over first so that initView can reach both.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)
        presenter.initView()

        getView()!!.findViewById<AppCompatSpinner>(R.id.encryptionType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For example, position 0 hides the password field and any other position shows
                // it. The button state is then recomputed, because the required inputs change.
                getView()!!.findViewById<InputField>(R.id.wifiPassword).visible(position != SECURITY_TYPE_OPEN_POSITION)
                updateButtonAvailability()
            }
        }
        // throttleFirst passes the first click and drops the others for one second, which prevents
        // duplicate submissions. bindToLifecycle ends the stream with the fragment's lifecycle.
        getView()!!.findViewById<Button>(R.id.next).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(provider.bindToLifecycle())
            .map {
                Triple(
                    getView()!!.findViewById<InputField>(R.id.wifiName).text,
                    getView()!!.findViewById<InputField>(R.id.wifiPassword).text,
                    with(SecurityType) { valueOfName(getView()!!.findViewById<AppCompatSpinner>(R.id.encryptionType).selectedItem.toString()) }
                )
            }
            .subscribe(presenter.nextSubject)
    }

    // The password is only required while its field is shown.
    private fun updateButtonAvailability() {
        // When the password field is hidden, only the SSID must be non-blank. Otherwise both must
        // be non-blank. Whitespace-only text counts as blank.
        getView()!!.findViewById<Button>(R.id.next).enable(
            with(getView()!!.findViewById<InputField>(R.id.wifiPassword)) {
                if (visibility != View.VISIBLE)
                    this@WiFiManualFragment.getView()!!.findViewById<InputField>(R.id.wifiName).text.isNotBlank()
                else {
                    this@WiFiManualFragment.getView()!!.findViewById<InputField>(R.id.wifiName).text.isNotBlank() &&
                        this@WiFiManualFragment.getView()!!.findViewById<InputField>(R.id.wifiPassword).text.isNotBlank()
                }
            }
        )
    }

    /**
     * Declared on SecurityType.Factory so the call can read as SecurityType.valueOfName inside
     * with(SecurityType).
     */
    private fun SecurityType.Factory.valueOfName(name: String) =
        securityTypeResolver[name] ?: SecurityType.NONE

    override fun setWifiSettings(wifiSsid: String, password: String, securityType: SecurityType) {
        setWifiName(wifiSsid)
        setWifiPassword(password)
        setWifiEncryption(securityType)
    }

    private fun setWifiName(wifiSsid: String) {
        getView()!!.findViewById<InputField>(R.id.wifiName).setText(wifiSsid)
    }

    private fun setWifiPassword(password: String) {
        getView()!!.findViewById<InputField>(R.id.wifiPassword).setText(password)
    }

    private fun setWifiEncryption(securityType: SecurityType) {
        // Selects the adapter item whose text equals the enum constant's name.
        getView()!!.findViewById<AppCompatSpinner>(R.id.encryptionType).setSelection(adapter.getPosition(securityType.name))
    }

    override fun addBodyChild(childContainer: View?): View {
        // Inflated without a parent. The wizard base class places the returned view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.body_wifi_manual, null, false)
        return rootView
    }

    /**
     * Only the SSID input is listed for clearing. The password field is left as is.
     */
    override fun getInputsToClear(): List<View> = listOf(getView()!!.findViewById<InputField>(R.id.wifiName))

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.text = getString(R.string.wifi_manual_subtitle)
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.wifi_connection)
    }

    override fun navigateToUserProfile() {
        navigationController().navigate(R.id.action_wifiManualFragment_to_userProfileFragment)
    }

}
