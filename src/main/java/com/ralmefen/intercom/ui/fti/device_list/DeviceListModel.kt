/*
 * Connects the device list presenter to FtiService and the shared FtiFlowModel. It starts and
 * stops the device search, turns scan results into DeviceItem rows, stores the chosen device and
 * logs in to it.
 */
package com.ralmefen.intercom.ui.fti.device_list

import com.ralmefen.intercom.fti.FtiService
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

class DeviceListModel @Inject constructor(private val ftiFlowModel: FtiFlowModel,
                                           private var ftiService: FtiService) : DeviceListContract.Model {

    /**
     * Blocks the calling thread until the search call emits its first value.
     */
    override fun start() {
        ftiService.startDevicesSearch().blockingFirst()
    }

    override fun stop() {
        ftiService.stopDevicesSearch().blockingFirst()
    }

    override fun listenToChanges(): Observable<DeviceItem> {
        return ftiService.listenToChangesForFti()
                .map { result -> DeviceItem(result) }
    }

    /**
     * setupService reads the device stored here, so this call must come first.
     */
    override fun updateFtiModel(device: ScanResult) {
        ftiFlowModel.device = device
    }

    override fun setupService() {
        ftiService.setup(ftiFlowModel.device.bleDevice)
    }

    override fun login(): Observable<Boolean> {
        // Any emission becomes true. An error is logged and turned into false, so subscribers
        // receive a failed login as a value rather than as an error.
        return ftiService.login().map { true }
                    .doOnError { Timber.e(it, "Login error") }
                    .onErrorReturn { false }
    }

    override fun deviceName(): String {
        return ftiFlowModel.data().deviceName()
    }
}
