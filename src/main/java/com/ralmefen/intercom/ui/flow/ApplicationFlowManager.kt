/*
 * Combines remote login, local login and group selection status into one FlowSelectionData stream.
 * The checks run in a fixed order: remote login, then local login, then group selection. Each step
 * copies the previous result and adds one flag. isStartNavigation separately tells whether a
 * fragment class is the start screen.
 */
package com.ralmefen.intercom.ui.flow

import android.support.v4.app.Fragment
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.ui.dashboard.DashboardFragment
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class ApplicationFlowManager @Inject constructor(
        private val userManager: UserManager,
        private val groupDao: GroupDao
) {

    private companion object Flow {
        val START_POINT: KClass<out Fragment> = DashboardFragment::class
    }

    /**
     * Compares KClass objects for equality, so only DashboardFragment itself matches and a
     * subclass of it does not.
     */
    fun isStartNavigation(label: KClass<out Fragment>) = START_POINT == label

    fun flowSelection(): Observable<FlowSelectionData> = createFlowSelectionObservable()
            .flatMap { data -> createAddSelectedGroupToFlowSelection(data) }

    /**
     * The remote status seeds a new value. Each remote emission then starts a local-login lookup,
     * whose result is copied into that value.
     */
    private fun createFlowSelectionObservable(): Observable<FlowSelectionData> = userManager.isRemoteUserLoggedIn()
            .map { FlowSelectionData(loggedInRemote = it) }
            .flatMap { data -> userManager.isLocalUserLoggedIn().map({ data.copy(loggedInLocal = it) }) }

    private fun createAddSelectedGroupToFlowSelection(data: FlowSelectionData): Observable<FlowSelectionData>
            = groupDao.isCurrentGroupSelected()
            .map { data.copy(groupSelected = it) }
}
