/*
 * Defines the MVP roles for the Wi-Fi list screen. The Model streams Items and saves an
 * AccessPoint. The Presenter starts and stops loading and handles a selected Item. The View shows
 * progress, errors and results, and navigates on.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.rpc.api.AccessPoint

import io.reactivex.Observable

interface WiFiListContract {
    interface View : ApplicationMvpContract.View {

        fun showLoadError()
        fun showProgressBar()
        fun hideProgressBar()
        fun showNoResultsHint()
        fun hideNoResultsHint()

        fun clearResults()
        fun updateOrAdd(item: Item)
        fun updateOrAdd(items: List<Item>)
        /**
         * Tells whether any result is shown, which the presenter can use to choose between the
         * results and the no-results hint.
         */
        fun isAnyResult(): Boolean

        fun navigateToWifiPassword()
        fun navigateToWifiManual()
        fun navigateToUserProfile()
    }
    interface Presenter : ApplicationMvpContract.Presenter<WiFiListContract.View> {
        fun load()
        fun stopLoad()
        fun deviceSelect(item: Item)
        fun manageResults()
    }
    interface Model : ApplicationMvpContract.Model {
        fun load(): Observable<Item>
        fun save(accessPoint: AccessPoint): Observable<Boolean>
    }
}
