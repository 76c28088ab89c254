/*
 * Defines the MVP roles for the device-list screen. The presenter starts and stops scanning and
 * handles device selection and range tests. The model streams scanned DeviceItems and handles
 * login and service setup. The view updates the list, progress bar, range-test counts and error
 * messages.
 */
package com.ralmefen.intercom.ui.fti.device_list

import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable

interface DeviceListContract {
    interface Presenter : ApplicationMvpContract.Presenter<View> {
        fun manageResults()
        fun start()
        fun stop()
        fun deviceSelect(item: Item)
        fun rangeTest(item: Item)
    }

    interface Model : ApplicationMvpContract.Model {
        fun listenToChanges(): Observable<DeviceItem>
        fun start()
        fun stop()
        fun updateFtiModel(device: ScanResult)
        fun login(): Observable<Boolean>
        fun setupService()
        fun deviceName(): String
    }

    interface View : ApplicationMvpContract.View {
        fun clearEmptyItem()
        fun clearResults()
        fun addResult(item: Item)
        fun showProgressBar()
        fun hideProgressBar()
        fun navigateToConnectionType()
        fun isAnyResult(): Boolean
        fun rangeTestStart()
        fun rangeTestStop()
        /**
         * Receives the running counts of successful and failed range-test attempts for the named
         * device.
         */
        fun rangeTestInfo(name: String, successes: Int, failures: Int)

        fun showLoadError()
        fun showAcceptError()
    }
}
