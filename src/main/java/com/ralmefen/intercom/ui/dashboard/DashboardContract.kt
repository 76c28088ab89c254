/*
 * Declares the dashboard's MVP contract. The Model exposes connection, login, device and
 * screenshot streams as Observables, the Presenter starts and stops previews, and the View shows
 * results, errors and refreshed images. Nested types carry grid layout shapes and the size and
 * orientation of adapter views.
 */
package com.ralmefen.intercom.ui.dashboard

import android.content.Context
import android.content.res.Configuration
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.stomp.ScreenShot
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface DashboardContract {

    /**
     * rows and columns give the shape of the item grid: for example, GRID_2x2 is 2 by 2 and
     * LIST_3x1 is three rows in one column.
     */
    enum class AdapterViewsConfiguration(val rows: Int, val columns: Int) {
        FULL_SCREEN(1, 1), LIST_2x1(2, 1), LIST_3x1(3, 1), GRID_2x2(2, 2)
    }

    interface Model : com.ralmefen.intercom.ui.mvp.ApplicationMvpContract.Model {
        fun clientIsNotConnected(): Boolean
        fun listenToConnectionChange(): Observable<ConnectionStatus>
        fun isLocalConnection(): Observable<Boolean>
        fun listenToLocalConnectionChange(): Observable<Boolean>
        fun listenToLogin(): Observable<LoginType>
        fun getLoginType(): LoginType
        fun subscribeToTopics(): Observable<Boolean>
        fun createLastUpdateImageTick(): Observable<Long>
        fun getLogsStatus(): Boolean
        fun currentDevices(): Observable<Device>
        fun currentGroupDevices(): Observable<GroupDevice>
        fun stopScreenshots(): Observable<Boolean>
        fun reinitializeSip()
    }

    /**
     * Both flags read false when orientation matches neither Configuration constant, for example
     * ORIENTATION_UNDEFINED.
     */
    data class AdapterViewsProperties(val width: Int, val height: Int, val orientation: Int) {
        val isPortrait: Boolean
            get() = Configuration.ORIENTATION_PORTRAIT == orientation
        val isLandscape: Boolean
            get() = Configuration.ORIENTATION_LANDSCAPE == orientation
    }

    interface Presenter : com.ralmefen.intercom.ui.mvp.ApplicationMvpContract.Presenter<DashboardContract.View> {
        /**
         * The default body ignores both restore flags and runs the inherited initView, so only
         * implementations that override this method use the flags.
         */
        fun initView(afterRestore: Boolean, anyItemRestored: Boolean) {
            super.initView()
        }
        fun getLogsStatus(): Boolean
        fun startPreview()
        fun stopPreview()
    }

    interface View : com.ralmefen.intercom.ui.mvp.ApplicationMvpContract.View {
        fun invalidateAdapterConfiguration()
        fun invalidateOptionsMenu()
        fun showNoConnectionError()
        fun hideNoConnectionError()
        fun addResult(item: DeviceDashboardItem): Observable<DeviceDashboardItem>
        fun reloadImage(screenShot: ScreenShot)
        fun stopImageLoad()
        val lastUpdateImageSubject: Subject<Long>
        fun showSipNotConnectedError()
        fun navigateToCloudLogSettings()
        fun provideContext(): Context?
        fun showToast(message: String  = String.empty())
    }

    /**
     * LIST and FULL_SCREEN_ITEM share the value 1, so an Int alone cannot tell them apart.
     * SpanType has SOURCE retention, so it is gone after compilation.
     */
    companion object {
        const val LIST = 1
        const val GRID = 2
        const val FULL_SCREEN_ITEM = 1
        @Retention(AnnotationRetention.SOURCE)
        annotation class SpanType
    }
}
