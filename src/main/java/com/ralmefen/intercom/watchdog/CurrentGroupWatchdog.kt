/*
 * Every CHECK_RATE seconds while resumed, this checks whether a user is logged in. If so, it
 * compares the group fetched through the connection manager with the stored current group and
 * saves the fetched group when it has changed. Each true result from updateGroup pushes a Unit
 * into the subject that listen() exposes. onResume starts this polling chain and onPause disposes
 * it.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CurrentGroupWatchdog @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val userManager: UserManager,
    private val dao: GroupDao
) : IWatchdog {
    /**
     * The subject is hot and replays nothing, so an observer that subscribes after a change was
     * emitted never sees that change.
     */
    private val changeSubject: Subject<Unit> = PublishSubject.create()
    private var disposable: Disposable? = null

    fun listen(): Observable<Unit> = changeSubject

    override fun onResume() {
        // Disposes the chain left from an earlier resume, so repeated resumes do not stack polling
        // chains.
        onPause()
        Observable.interval(CHECK_RATE, TimeUnit.SECONDS)
            .flatMap { userManager.isLoggedIn() }
            .filter { isAuthorized -> isAuthorized }
            .flatMap { updateGroup() }
            .filter { isChanged -> isChanged }
            .map {  }
            .doOnNext { Timber.d("Group update") }
            .doOnError {  Timber.e(it, "Group update error") }
            .doOnSubscribe {
                Timber.d("Group update start")
                // Keeps the handle that onPause disposes. It is set when the chain is subscribed,
                // before the first tick.
                disposable = it
            }
            .doOnComplete { Timber.d("Group update stop") }
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribe(changeSubject)
    }

    // Saves the fetched group only when it is the same group but its name, device count or single master device changed.
    private fun updateGroup(): Observable<Boolean> =
        connectionManager.getGroup()
            .flatMap { newGroup -> dao.readCurrentGroup()
                .switchMap { oldGroup -> Timber.d("Verification of a new group.\nOld group:$oldGroup\nNew group: $newGroup")
                // singleOrNull yields null for zero or several masters, so both groups lacking a
                // single master pass that test. For example, with the same id and name, 3 stored
                // devices and 4 fetched ones take the save branch.
                if (newGroup.id == oldGroup.id
                    && (newGroup.name != oldGroup.name
                            || newGroup.devices.size != oldGroup.devices.size
                            || newGroup.devices.singleOrNull { it.isMaster }?.id != oldGroup.devices.singleOrNull { it.isMaster }?.id))  {
                    Timber.d("New group is to save.")
                     dao.saveCurrentGroup(newGroup)
                }
                else DEFAULT_ERROR_OBSERVABLE }
            }
            .onErrorReturnItem(false)

    override fun onPause() {
        disposable?.dispose()
    }

    private companion object {
        /**
         * This is the period in seconds for Observable.interval, so the first check runs one
         * period after resume.
         */
        const val CHECK_RATE = 10L
    }

}
