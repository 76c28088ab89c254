package com.ralmefen.intercom.watchdog

import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.watchdog.base.IDevicesWatchdog
import com.ralmefen.restapi.IMsStateApi
import com.ralmefen.restapi.MsStateApi
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalMasterWatchdog @Inject constructor(
        private val connectionManager: ConnectionManager,
        private val userManager: UserManager,
        private val dao: GroupDao,
        private val cacheService: CacheService,
        private val msStateApi: MsStateApi
): IDevicesWatchdog{
    override var disposable: Disposable? = null
    override val notActiveSubject: Subject<Unit> = PublishSubject.create()
    override val active: AtomicBoolean = AtomicBoolean(false)

    override fun connectionCondition(): Observable<Boolean> {
        // zip pairs the nth emission of each source, so a new value appears only once both have
        // emitted again; it is true only for a logged-in local user on a local connection.
        return Observable.zip<Boolean, Boolean, Boolean>(userManager.isLocalUserLoggedIn(), connectionManager.isLocalConnection, BiFunction { logged, local -> logged && local })
    }

    // A local master counts as active when its state endpoint answers; any error means inactive.
    override fun devicesAreActive(): Observable<Boolean> {
        return dao.readCurrentGroupDevices()
                .doOnNext {
                    Timber.i("Local device: $it")
                }
                .flatMap { (msState) ->
                    cacheService.readLocalDevices()
                            .flatMap {
                                // Each group device scans all cached local devices and probes only
                                // those whose msState name matches; no match emits nothing.
                                Observable.fromIterable(it.values)
                            }
                            .filter { it.msState.name == msState }
                }
                .flatMap { device ->
                    val api = msStateApi.changeBaseUrl("http://${device.ip}:8080") as IMsStateApi
                    // A failure here reaches onErrorReturnItem below, so one unreachable device
                    // emits false and ends the whole stream, even after other probes emitted true.
                    api.msState
                            .doOnError {
                                Timber.i("Local device is not active, device=$device")
                            }
                            .map { true }
                }
                .onErrorReturnItem(false)
                .doOnNext {
                    Timber.d("Local master is active: $it")
                }
    }
}
