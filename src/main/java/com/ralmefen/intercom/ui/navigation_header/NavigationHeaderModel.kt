/*
 * Supplies the header's data as Observables from the group DAO, connection manager and user
 * manager. A missing group name or any lookup error becomes an empty string, so the header shows
 * blank text.
 */
package com.ralmefen.intercom.ui.navigation_header

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.storage.dao.GroupDao
import io.reactivex.Observable
import javax.inject.Inject

class NavigationHeaderModel @Inject constructor(private val groupDao: GroupDao, private val connectionManager: ConnectionManager, private val userManager: UserManager): NavigationHeaderContract.Model{

    override fun listenToLogin(): Observable<LoginType> = connectionManager.onLoginSubject

    /**
     * Blocks the caller until the first value arrives, returning false if the stream completes
     * empty.
     */
    fun isLoggedIn(): Boolean = userManager.isLoggedIn().blockingFirst(false)

    fun getCurrentGroupName(): Observable<String> = groupDao.readCurrentGroup().map { it.name ?: String.empty() }.onErrorReturnItem(String.empty())

    fun getUsername(): Observable<String>  = userManager.getUser().map {it.userName }.onErrorReturnItem(String.empty())
}
