/*
 * Backs the summary screen at the end of the setup flow by reading the collected answers from
 * FtiFlowModel and passing work to FtiService, GroupManager and two watchdogs. The Boolean that
 * finish emits is meant to feed groupAutoSelect, which, given true, selects the configured group
 * when that group contains the configured device. The progress and dialog subjects are the
 * service's own, so the view and the service share them.
 */
package com.ralmefen.intercom.ui.fti.summary

import android.content.Context

import com.ralmefen.intercom.R
import com.ralmefen.intercom.fti.ConnectionType
import com.ralmefen.intercom.fti.FtiService
import com.ralmefen.intercom.fti.SummaryProgressType
import com.ralmefen.intercom.manage.group.GroupManager
import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.intercom.watchdog.BluetoothWatchdog
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.Group

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import javax.inject.Inject

import timber.log.Timber

class SummaryModel @Inject constructor(
    private val context: Context,
    override val ftiFlowModel: FtiFlowModel,
    private val ftiService: FtiService,
    private val groupManager: GroupManager,
    private val bluetoothWatchdog: BluetoothWatchdog,
    private val connectionStatusWatchdog: ConnectionStatusWatchdog
) :
    SummaryContract.Model {

    override val networkInfo: String
        get() {
            // Both Ethernet types show a fixed label. Any other connection type, Wi-Fi included,
            // shows the Wi-Fi label followed by the stored SSID.
            return when (ftiFlowModel.connectionType) {
                ConnectionType.ETHERNET_MANUAL -> context.getString(R.string.ethernet_manual)
                ConnectionType.ETHERNET_AUTO -> context.getString(R.string.ethernet_auto)
                else -> "${context.getString(R.string.wifi)}: ${ftiFlowModel.wifiSsid}"
            }
        }

    override fun listenToRegistration(): Observable<Device> {
        return ftiService.listenToRegistration()
    }

    override fun finish(): Observable<Boolean> {
        // A failing finish is logged and turned into a single false item, so subscribers get a
        // normal false result and not an error.
        return ftiService.finish(ftiFlowModel.data()).doOnError {
            Timber.e(it, "Fti finish error")
        }.onErrorReturnItem(false)
    }

    override fun groupAutoSelect(status: Boolean): Observable<Boolean> {
        // Given true, a group passes only if its name equals the stored group name and its devices
        // include the configured device. When no group passes both filters, selectGroup is never
        // called.
        val observable = if (status) {
            groupManager
                .loadGroups()
                .filter { it.name == ftiFlowModel.groupName }
                .filter { hasDevice(it) }
                .flatMap { groupManager.selectGroup(it) }
        } else {
            DEFAULT_ERROR_OBSERVABLE
        }
        return observable.subscribeOn(ApplicationSchedulers.cached())
    }

    // True when the group already contains the device being configured
    private fun hasDevice(it: Group): Boolean =
        it.devices.indexOfFirst { device -> device.id == ftiFlowModel.data().deviceName() } != -1

    override val ftiServiceProgressSubject: Subject<SummaryProgressType>
        get() = ftiService.progressSubject

    override val ftiDialogSubject: Subject<Int>
        get() = ftiService.dialogSubject

    override fun listenToDisconnect(): Observable<Boolean> {
        // Only false values pass, so subscribers hear only about Bluetooth being lost and never
        // about it coming back.
        return bluetoothWatchdog.listen().filter { !it }
    }

    override fun listenToConnectionChanges(): Observable<ConnectionStatus> {
        return connectionStatusWatchdog.listen()
    }

    override fun setup() {
        // Hands the stored Bluetooth device back to the service. The presenter calls this after a
        // failed finish.
        ftiService.setup(ftiFlowModel.device.bleDevice)
    }
}
