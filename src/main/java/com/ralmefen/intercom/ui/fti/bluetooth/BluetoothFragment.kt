/*
 * Shows the Bluetooth wizard screen, feeds OK-button clicks and icon long-clicks into the
 * presenter's subjects, and then starts the presenter in a fixed order. The presenter calls back
 * into enable, navigateToGroupName or rangeTest. The watchdog listener is dropped in onStop and
 * built again in onStart. The listenerStopped flag keeps the first onStart from adding a second
 * listener next to the one created in onViewCreated.
 */
package com.ralmefen.intercom.ui.fti.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ralmefen.intercom.R
import com.ralmefen.intercom.fti.SummaryProgressType
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BluetoothFragment : ApplicationWizardFragment(), BluetoothContract.View {

    @Inject
    internal lateinit var presenter: BluetoothPresenter

    /**
     * False until the first onStop, so onStart rebuilds the listener only after a stop.
     */
    private var listenerStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses presenter.
        AndroidSupportInjection.inject(this)
    }

    override fun addBodyChild(childContainer: View?): View {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.body_bluetooth,
            null,
            false
        )
        return contentView
    }

    override fun getInputsToClear(): List<View> {
        return emptyList()
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.visibility = View.GONE
    }

    override fun setTitle(title: TextView?) {
        title?.text = getString(R.string.intercom_system)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCenteredImage(R.drawable.intercom)
        hideProgressDialog()

        val okButton = this.view!!.findViewById(R.id.okButton) as Button
        // throttleFirst passes only the first click in each second, so a double tap gives
        // okSubject one event; bindToLifecycle ends the stream with the provider's lifecycle.
        RxView.clicks(okButton)
                .map(VoidToUnit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.okSubject)

        val bluetoothIcon = this.view!!.findViewById(R.id.bluetoothIcon) as ImageView
        // Not throttled here; the presenter throttles range-test events itself.
        RxView.longClicks(bluetoothIcon)
                .map(VoidToUnit)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.rangeTestSubject)

        // Provider and view are set before initView and setupListener, because their handlers call
        // view?. methods; emitEnable comes last and reaches the view only after the presenter's
        // one-second throttleLast window.
        presenter.setupLifecycleProvider(lifecycleProvider = provider)
        presenter.setupView(view = this)
        presenter.initView()
        presenter.setupListener()
        presenter.emitEnable()
    }

    /**
     * Needs the host activity to be an ApplicationFlowActivity, or the cast throws.
     */
    private fun hideProgressDialog() {
        (activity as ApplicationFlowActivity).progressSubject.onNext(SummaryProgressType.FINISHED)
    }

    override fun onStart() {
        super.onStart()
        if (listenerStopped) {
            listenerStopped = false
            presenter.setupListener()
        }
    }

    /**
     * Disposing here stops watchdog false events from prompting for Bluetooth while the screen is
     * hidden.
     */
    override fun onStop() {
        super.onStop()
        presenter.disposeListener()
        listenerStopped = true
    }

    override fun enable() {
        // Does nothing if the fragment is detached and activity is null.
        activity?.let {
            presenter.enable(it)
        }
    }

    override fun navigateToGroupName() {
        navigationController().navigate(R.id.action_bluetoothFragment_to_groupNameFragment)
    }

    override fun rangeTest() {
        // Reached only after the presenter's debug-build filter passes.
        val toast = Toast.makeText(activity, "RANGE TEST SETUP", Toast.LENGTH_SHORT)
        toast.show()
    }
}
