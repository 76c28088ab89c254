/*
 * Adapts the Bluetooth client, watchdog and shared fti flow model to the contract's model role.
 * Client calls read and enable Bluetooth. The watchdog supplies the state stream. The flow model
 * holds the in-progress and range-test flags, which the presenter clears and sets.
 */
package com.ralmefen.intercom.ui.fti.bluetooth

import android.support.v4.app.FragmentActivity
import com.ralmefen.bluetooth.BluetoothClient
import com.ralmefen.intercom.fti.isBluetoothOn
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.intercom.watchdog.BluetoothWatchdog
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

class BluetoothModel @Inject constructor(
    private val client: BluetoothClient,
    private val watchdog: BluetoothWatchdog,
    private val ftiFlowModel: FtiFlowModel
) : BluetoothContract.Model {

    override fun isBluetoothOn(): Boolean {
        return client.isBluetoothOn()
    }

    override fun isFtiInProgress(): Boolean {
        return ftiFlowModel.inProgress
    }

    override fun enable(activity: FragmentActivity) {
        // Asks only when Bluetooth is off, so the repeated enable requests the presenter may send
        // do not prompt again once it is on.
        if (isBluetoothOn().not()) {
            Timber.d("Bluetooth enable")
            client.enable(activity = activity)
        }
    }

    override fun clearFlow() {
        ftiFlowModel.clear()
    }

    override fun setupWatchdog() {
        // Delegates to the watchdog's onResume; the presenter calls this on every initView.
        watchdog.onResume()
    }

    override fun setupRangeTest() {
        // Set after clearFlow ran in initView, so it survives until the next initView clears the
        // flow.
        ftiFlowModel.rangeTest = true
    }

    override fun listen(): Subject<Boolean> {
        return watchdog.listen()
    }
}
