/*
 * Acts as the group list model and delegates every data operation to GroupManager, UserHelper or
 * ConnectionStatusWatchdog. load wraps each loaded group and invitation into list items and merges
 * both streams into one. The back press starts a logout on a cached scheduler and reports that it
 * was handled.
 */
package com.ralmefen.intercom.ui.group_list

import com.ralmefen.intercom.manage.UserHelper
import com.ralmefen.intercom.manage.group.GroupManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.Invitation
import io.reactivex.Observable
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class GroupListModel @Inject constructor(
        private val userHelper: UserHelper,
        private val groupManager: GroupManager,
        private val connectionStatusWatchdog: ConnectionStatusWatchdog
) : GroupListContract.Model {

    override fun load(): Observable<GroupListItem<Serializable>> {
        // Both mapped streams are cast to GroupListItem so they share one element type for
        // mergeWith. The merged stream completes only after both sources complete, and an error
        // from either one ends it.
        return groupManager.loadGroups().map {
            RemoteGroupListItem(it)
        }.cast(GroupListItem::class.java).mergeWith(groupManager.loadInvitation().map {
            InvitationListItem(it)
        }.cast(GroupListItem::class.java))
    }

    override fun selectGroup(selectedGroup: Group): Observable<Boolean> {
        return groupManager.selectGroup(selectedGroup)
    }

    override fun save(group: Group): Observable<Boolean> {
        return groupManager.save(group)
    }

    override fun accept(invitation: Invitation): Observable<Boolean> {
        return groupManager.accept(invitation)
    }

    override fun logOutUser(): Observable<Boolean> {
        return userHelper.logOut()
    }

    override fun onBackPressed(): Boolean {
        // Starts logout in the background and logs its status when it emits. Always returns true.
        logOutUser().subscribeOn(ApplicationSchedulers.cached()).subscribe(
                { Timber.d("User log out status=" + it) },
                { Timber.e(it, "User log out failed") })
        return true
    }

    /**
     * The return type is inferred from the watchdog's listen() and satisfies the contract's
     * Observable of ConnectionStatus.
     */
    override fun listenToConnectionStateChange() = connectionStatusWatchdog.listen()

}
