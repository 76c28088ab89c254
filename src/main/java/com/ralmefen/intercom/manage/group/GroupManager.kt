/*
 * Keeps the user's current group in step between the remote API and local storage. loadGroups
 * fetches groups, keeps those with devices and records them in an in-memory cache. accept then
 * treats any freshly fetched group missing from that cache as the one the invitation added, so
 * loadGroups should run first or every group counts as new. selectGroup saves directly when
 * nothing is stored, does nothing for the same group, and otherwise resets the SIP connection
 * around the save.
 */
package com.ralmefen.intercom.manage.group

import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.connection.remote.RemoteConnection
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.sip.SipHelper
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.Invitation
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class GroupManager @Inject constructor(private val dao: GroupDao,
                                       private val api: Lazy<GwApi>,
                                       private val watchdog: SipConnectionWatchdog,
                                       private val watchdogManager: LongRunningWatchdogManager,
                                       private val connection: RemoteConnection,
                                       private val sipHelper: SipHelper) : Manager {

    private val groupCache: MutableList<Group> = mutableListOf()

    private fun addToGroupCache(group: Group) = groupCache.add(group)
    private fun clearGroupCache() = groupCache.clear()
    private fun isInGroupCache(id: String) = groupCache.any { it.id == id }


    override fun loadGroups(): Observable<Group> {
        // The cache is emptied as soon as loadGroups is called, not on subscription, so it only
        // holds groups from the latest load.
        clearGroupCache()
        return api
                .get()
                .getGroups()
                .flatMap { Observable.fromIterable(it) }
                .filter { it.devices.isNotEmpty() }
                .doOnNext { addToGroupCache(it) }
    }

    override fun selectGroup(selectedGroup: Group): Observable<Boolean> {
        return dao.isCurrentGroupSelected()
                .switchMap { selected ->
                    when (selected) {
                        true -> {
                            // Reached only when a current group is stored; a matching id returns
                            // DEFAULT_OBSERVABLE and leaves the connection alone, while a
                            // different id triggers a full reset.
                            dao.readCurrentGroup().switchMap { savedGroup ->
                                when (savedGroup.id == selectedGroup.id) {
                                    true -> DEFAULT_OBSERVABLE
                                    false -> resetGroupConnection(selectedGroup)
                                }
                            }
                        }
                        false -> save(selectedGroup)
                    }
                }
    }

    private fun resetGroupConnection(group: Group): Observable<Boolean> {
        // Steps run strictly in order: stop the SIP service, shut down long-running watchdogs,
        // wipe SIP user data, save the group, then reconnect. A failed wipe becomes false so the
        // switch still goes ahead.
        return watchdog.destroyLinphoneService()
                .doOnNext {
                    watchdogManager.onDestroy()
                }
                .flatMap {
                    sipHelper.deleteData()
                            .onErrorReturnItem(false)
                            .doOnNext { Timber.d("Deleting sip user data was successful: $it") }
                            .flatMap { save(group) }
                            .doOnNext { Timber.d("Restarting remote connection") }
                            .flatMap { connection.reconnect() }
                }
    }

    override fun save(groups: Group): Observable<Boolean> = dao.saveCurrentGroup(groups)

    override fun loadInvitation(): Observable<Invitation> = when (BuildConfig.HIDE_INVITATIONS) {
        true -> Observable.empty()
        false -> api
                .get()
                .getInvitations()
                .flatMap { Observable.fromIterable(it) }
    }

    /**
     * Each group absent from the cache is saved as current. An error at any step is replaced by
     * DEFAULT_ERROR_OBSERVABLE.
     */
    override fun accept(invitation: Invitation): Observable<Boolean> = api
            .get()
            .invitationAccept(invitation.id)
            .flatMap { createGetGroupFromInvitationObservable() }
            .flatMap { save(it) }
            .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)

    private fun createGetGroupFromInvitationObservable(): Observable<Group> = api
            .get()
            .getGroups()
            .flatMap { Observable.fromIterable(it) }
            .filter { (id) -> !isInGroupCache(id) }
}
