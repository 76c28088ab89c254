/*
 * Runs screenshot capture against the gateway. Before a start, any active cached session is
 * stopped through the gateway and deleted. A new session is then opened for the ids of the devices
 * from devicesObservable(), cached in the repository and refreshed on a timer by replacing the
 * newest cache entry. Frames, connect and update calls go through master(). Stopping first stops
 * master(), turning an error into false, then stops the active session and deletes inactive
 * entries, and still emits master()'s result. The repository is the state that start, refresh and
 * stop share, so each step finds the session the one before it saved.
 */
package com.ralmefen.intercom.connection.remote

import com.ralmefen.intercom.connection.base.IGroupConnection
import com.ralmefen.intercom.model.ScreenshotSessionCache
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.storage.repository.ScreenshotSessionRepository
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.ScreenshotDevices
import com.ralmefen.restapi.ScreenshotSession
import com.ralmefen.stomp.ScreenShot
import dagger.Lazy
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Connection using custom API to Ralmefen Gateway.
 *
 */
@Singleton
class RemoteGroupConnection @Inject constructor(
        private val api : Lazy<GwApi>,
        private val dao : GroupDao,
        private val repository : ScreenshotSessionRepository
) : IGroupConnection<RemoteDeviceConnection> {

    /** Internal screenshot session management util. */
    private companion object Util {

        /**
         * Period in seconds for Observable.interval in updateScreenshotsSessions. interval waits
         * one full period before its first tick, so a session started at t0 is refreshed at t0+60,
         * t0+120 and so on.
         */
        const val SCREENSHOTS_SESSIONS_REFRESH_RATE = 60L // sec

        /**
         * Internal screenshot session management [Observable] origins.
         *
         * @see [this@Util.startScreenshotsSession]
         * @see [Pair.first]
         */
        enum class ScreenshotsSessionOrigin {

            /** Emitted first. */
            START,

            /** Emitted second and subsequent. */
            UPDATE
        }
    }

    /**
     * Bounded to 25 entries: add throws IllegalStateException once the queue is full, and offer
     * returns false.
     */
    override val devices = ArrayBlockingQueue<RemoteDeviceConnection>(25)

    /**
     * Emits no devices and completes at once.
     */
    override fun listenToRegistration(): Observable<Device> = Observable.empty()

    /**
     * Each Boolean comes from connect() on the connection that master() emits.
     */
    override fun connect(): Observable<Boolean>
        = master().flatMap { it.connect() }

    /**
     * The cached session is replaced before master() is asked for frames, so the gateway already
     * holds a session for the current device ids.
     */
    override fun startScreenshots(): Observable<ScreenShot>
        = startScreenshotsSession().flatMap { (origin, _) ->
            when (origin) {
                // Only the single START emission subscribes to master()'s screenshot stream, so
                // the frames come from one subscription.
                Util.ScreenshotsSessionOrigin.START -> master().flatMap { it.startScreenshots() }
                // Refresh ticks keep the gateway session alive and update the cache, but add
                // nothing to the screenshot stream.
                Util.ScreenshotsSessionOrigin.UPDATE -> Observable.empty()
            }
        }

    /** This is NOT redux action. */
    private fun startScreenshotsSession(): Observable<Pair<Util.ScreenshotsSessionOrigin, ScreenshotSession>>
        = stopScreenshotsSession().flatMap {
            // concat subscribes to the refresh timer only after the start call completes. If the
            // start call errors or never completes, no refresh runs.
            Observable.concat(
                    startScreenshotsSessions().map { Util.ScreenshotsSessionOrigin.START to it },
                    updateScreenshotsSessions().map { Util.ScreenshotsSessionOrigin.UPDATE to it }
            )
        }

    /** This is NOT redux action. */
    private fun startScreenshotsSessions(): Observable<ScreenshotSession>
        = devicesObservable()
            .map { it.device.id }
            .toList().toObservable()
            .doOnNext { Timber.d("Sessions start for devices: $it") }
            .flatMap { ids ->
                api.get()
                    .startScreenshotsSessions(ScreenshotDevices(ids))
                    .doOnNext { Timber.i("Start screenshots session: $it") }
                    .flatMap { newSession ->
                        repository.create(ScreenshotSessionCache(session = newSession))
                                .map { newSession }
                    }
            }

    /** This is NOT redux action. */
    private fun updateScreenshotsSessions(): Observable<ScreenshotSession>
        = Observable.interval(SCREENSHOTS_SESSIONS_REFRESH_RATE, TimeUnit.SECONDS)
            .flatMap {
                // Reads every cached entry and keeps the one with the latest date. That entry is
                // the session refreshed on this tick.
                repository.read().toList()
                    .map { caches -> caches.maxWith(Comparator { a, b -> a.date.compareTo(b.date) }) }
                    .toObservable()
            }
            .flatMap { (_, key, session) ->
                api.get().updateScreenshotsSessions(session.id)
                    .doOnNext { Timber.i("Update screenshots session: $it") }
                    .flatMap { updateSession ->
                        repository.delete(key)
                            .flatMap {
                                    // The old key is deleted before the updated session is stored.
                                    // This leaves the fresh session as the only entry with that
                                    // lineage for the next tick's newest-by-date lookup.
                                    repository.create(ScreenshotSessionCache(session = updateSession))
                            }
                            .map { updateSession }
                    }
            }

    /**
     * Refreshing here goes to master(), not to the gateway session timer above.
     */
    override fun updateScreenshots(): Observable<ScreenshotSession>
        = master().flatMap { it.updateScreenshots() }

    /**
     * A failed master stop becomes false so cleanup still runs. The last master result starts
     * one cleanup pass and is emitted after it.
     */
    override fun stopScreenshots(): Observable<Boolean>
        = master()
        .flatMap { it.stopScreenshots().onErrorReturnItem(false).last(false).toObservable() }
        .flatMap { stopped ->
            repository.read().toList().toObservable().flatMap { entries -> /** Load [ScreenshotSession]s from DB. */
                (if (!entries.isEmpty()) stopScreenshotsSession() else DEFAULT_OBSERVABLE) /** Stop active session. */
                    .flatMap { _ -> /** Cleared in DB. */
                        Observable.fromIterable(entries) /** Keep trying to clear other sessions. */
                            .filter(ScreenshotSessionCache::isNotActive) /** Only delete previous ones. */
                            .flatMap { repository.delete(it.key) }
                    }
            }.defaultIfEmpty(false).map { _ -> stopped }
        }

    /** This is NOT redux action. */
    private fun stopScreenshotsSession(): Observable<Boolean> = repository.read()
        .filter(ScreenshotSessionCache::isActive) /** Read cache. */
        .flatMap { (_, key, session) ->
            stopScreenshot(session) /** Delete saved after [stopScreenshot]. */
                .flatMap { repository.delete(key) }
        }.defaultIfEmpty(false)

    /** This is NOT redux action. */
    private fun stopScreenshot(session : ScreenshotSession): Observable<Unit>
        = api.get()
            .stopScreenshotsSessions(session.id)
            .subscribeOn(ApplicationSchedulers.cached())
            .doOnError { Timber.e(it, "Screenshot session stop error") }
            .map { Unit }
            .onErrorReturnItem(Unit)

    /**
     * Looks up the current group's id in the local dao, then fetches that group from the gateway.
     */
    override fun getGroup() = dao.readCurrentGroup().flatMap { api.get().getGroup(it.id) }

}
