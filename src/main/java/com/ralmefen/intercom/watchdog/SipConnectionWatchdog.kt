/*
 * Keeps the SIP client connected and turns its events into incoming-call state for the rest of the
 * app. The init block merges four triggers (initialization errors, reinitialize requests, a
 * local-connection signal and login) into a throttled path. That path collects SIP data from the
 * current group and runs init() when this succeeds, and a five-second poll feeds the same path
 * while the user is logged in but not connected. init() disposes the earlier subscriptions, then
 * subscribes to group changes, incoming and released calls, the client's event stream and the
 * connect chain. These streams share the connected and initialization flags and
 * currentRegistrationState, which decide whether another reinitialization is attempted.
 */
package com.ralmefen.intercom.watchdog

import android.content.Context
import android.content.Intent
import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.firebase.SIP_INCOMING_RECEIVED_LINPHONE_EVENT
import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.call.IncomingCallNotificationService
import com.ralmefen.intercom.call.IncomingCallRingtoneService
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.model.IncomingCallIdCached
import com.ralmefen.intercom.model.LocalIncomingCall
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.model.SipUserData
import com.ralmefen.intercom.rx.ApplicationSchedulers.cached
import com.ralmefen.intercom.rx.ApplicationSchedulers.mainThread
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.intercom.rx.disposeAll
import com.ralmefen.intercom.sip.SipEventBus
import com.ralmefen.intercom.sip.SipHelper
import com.ralmefen.intercom.sip.asReadableString
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.storage.dao.IncomingCallIdCachedDao
import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.sip.model.SipCall
import com.ralmefen.sip.model.SipConfiguration
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.sipintegration.RxSipClient
import com.ralmefen.sipintegration.model.SipEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.blockingSubscribeBy
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.Pair
import org.joda.time.DateTime
import org.linphone.core.LinphoneCall
import org.linphone.core.LinphoneCore
import timber.log.Timber

/**
 * onResume starts a full init(), and onPause disconnects the client and resets the flags; as a
 * singleton, one instance holds the flags, subjects and call map for its scope.
 */
@Singleton
class SipConnectionWatchdog @Inject constructor(
        private val context: Context,
        private val client: RxSipClient,
        private val groupDao: GroupDao,
        private val incomingCallIdCachedDao: IncomingCallIdCachedDao,
        private val cacheService: CacheService,
        private val sipHelper: SipHelper,
        private val sipEventBus: SipEventBus,
        private val notificationService: IncomingCallNotificationService,
        private val localConnectionWatchdog: LocalConnectionWatchdog,
        private val currentGroupWatchdog: CurrentGroupWatchdog,
        private val connectionManager: ConnectionManager,
        private val userManager: UserManager,
        @Named("analyticSubject") private val analyticSubject: Subject<AnalyticData>,
        private val ringtoneService: IncomingCallRingtoneService
) : IWatchdog {

    /**
     * Fed by the client event handler on INCOMING_RECEIVED; the pipeline built in init() turns
     * each unique, group-matching call into an incoming-call bus event.
     */
    private val callSubject: Subject<LinphoneCall> = PublishSubject.create()

    /**
     * Fed on CALL_RELEASED and CALL_END, even for calls that never passed the incoming pipeline.
     */
    private val callReleasedSubject: Subject<LinphoneCall> = PublishSubject.create()

    /**
     * Emitted when the connect chain yields false or fails; it is one of the merged triggers, so a
     * failed attempt schedules another one.
     */
    private val initializationErrorSubject: Subject<Unit> = PublishSubject.create()

    /**
     * Fed by the delayed RegistrationNone check, the periodic poll and reinitialize(); every
     * emission still passes the throttle and the login and connection filters.
     */
    private val reinitializeSubject: Subject<Unit> = PublishSubject.create()

    /**
     * Last registration state reported by the client; init() and onPause reset it to null, and
     * both the delayed RegistrationNone check and disconnectWhenRegistrationIsNone read it.
     */
    private var currentRegistrationState: LinphoneCore.RegistrationState? = null

    /**
     * Carries every registration state so the init block can wait and see whether RegistrationNone
     * persists.
     */
    private val currentRegistrationStateSubject: Subject<LinphoneCore.RegistrationState> = PublishSubject.create()

    /**
     * Set from the connect chain's result; DISCONNECTED events, dispose() and onPause clear it,
     * and the poll asks for reinitialization while it is false.
     */
    private var connected: Boolean = false

    /**
     * True while init() is running; the INITIALIZED and DISCONNECTED events, the end or failure of
     * the connect chain, dispose() and onPause clear it, and the poll stays quiet while it is
     * true.
     */
    private var initialization: Boolean = false

    /**
     * The disposables below are captured through doOnSubscribe or assignment in init() and
     * released together by dispose().
     */
    private var currentGroupDisposable: Disposable? = null

    private var sipClientDisposable: Disposable? = null

    private var callDisposable: Disposable? = null

    private var callRejectDisposable: Disposable? = null

    private var connectionDisposable: Disposable? = null

    /**
     * Keyed by device id, so a second call from the same device replaces the stored one.
     */
    private val incomingCalls: MutableMap<String, IncomingCall> = mutableMapOf()

    /**
     * Device id of the most recent incoming call; deleteIncomingCallById clears it.
     */
    private var activeIncomingCallDeviceId: String = String.empty()

    init {
        // A RegistrationNone state counts only if it is still the latest state one second later;
        // for example, None followed by Ok within that second is dropped.
        currentRegistrationStateSubject
                .filter { registrationState -> registrationState == LinphoneCore.RegistrationState.RegistrationNone }
                .delay(1, TimeUnit.SECONDS)
                .filter { currentRegistrationState == it }
                .subscribeOn(cached())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "RegistrationStateNon detection error")
                        },
                        onNext = { registrationState ->
                            Timber.i("RegistrationStateNon detected: $registrationState")
                            reinitializeSubject.onNext(Unit)
                        }
                )

        // throttleLast(2 s) collapses a burst into its last emission, so a login and a
        // local-connection signal arriving together give one attempt; clientIsNotConnected blocks
        // on the client's isInitialized answer.
        Observable.merge(
                initializationErrorSubject.doOnNext { Timber.i("On error emission") },
                reinitializeSubject.doOnNext { Timber.i("On reinitialize emission") },
                localConnectionWatchdog
                        .listen()
                        .filter { !BuildConfig.SIP_REMOTE_ONLY }
                        .filter { truth -> truth }
                        .map { }
                        .doOnNext { Timber.i("On local connection emission") },
                connectionManager
                        .onLoginSubject
                        .doOnNext { Timber.i("Login successful emitted") }
        )
                .throttleLast(2, TimeUnit.SECONDS)
                .filter { connectionManager.loginType() != LoginType.NOT_LOGGED }
                .filter { clientIsNotConnected() }
                .flatMap {
                    // Collection errors are logged and swapped for DEFAULT_ERROR_OBSERVABLE inside
                    // flatMap, so the merged trigger stream keeps running.
                    sipHelper.collectSipDataFromGroup()
                            .subscribeOn(cached())
                            .doOnError { Timber.e(it, "Sip collecting data from group error") }
                            .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                }
                .onErrorReturnItem(false)
                .subscribeOn(cached())
                .observeOn(mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Sip data update error")
                        },
                        onNext = { status ->
                            Timber.i("Sip data update after connection condition change, status: $status")
                            if (status) {
                                // Runs on the main thread because of observeOn, the same thread
                                // the other init() call sites use here.
                                Timber.d("Sip reinitialization")
                                init()
                            }
                        }
                )

        // Every CHECK_RATE seconds, a logged-in user with neither a connection nor a running
        // initialization causes a reinitialize request.
        Observable.interval(CHECK_RATE, TimeUnit.SECONDS)
                .flatMap { userManager.isLoggedIn() }
                .filter { it }
                .filter { !connected }
                .filter { !initialization }
                .map { }
                .doOnNext { Timber.i("Sip is not connected, reinitialize after checking status: $connected") }
                .subscribe(reinitializeSubject)
    }

    /**
     * Each resume rebuilds every subscription from scratch.
     */
    override fun onResume() {
        init()
    }

    /**
     * Order matters: old subscriptions go first so events are not handled twice, then a pending
     * disconnect finishes, and only then are the flags reset and new streams subscribed.
     */
    private fun init() {
        dispose()

        // Blocking, so a disconnect triggered by RegistrationNone completes before the new connect
        // chain starts.
        disconnectWhenRegistrationIsNone()
                .onErrorReturnItem(false)
                .blockingSubscribeBy(
                        onError = {
                            Timber.e(it, "Sip disconnect error")
                        },
                        onNext = {
                            Timber.i("Sip disconnect when registration is none succeed: $it")
                        }
                )

        // Observable.just in disconnectWhenRegistrationIsNone reads the state when it is called,
        // so the connect chain below sees the value present at that moment.
        currentRegistrationState = null
        initialization = true
        // Any group change reruns init(), whose dispose() releases this subscription before it
        // subscribes again.
        currentGroupWatchdog
                .listen()
                .subscribeOn(cached())
                .observeOn(mainThread())
                .doOnSubscribe { currentGroupDisposable = it }
                .subscribeBy(
                        onNext = {
                            init()
                        }
                )
        // Each call is checked for uniqueness by call id and built against the current group; then
        // analytics, ringtone, notification, map entry and active id are applied in order before
        // the call goes to the bus.
        callSubject
                .flatMap { filterUniqueCall(it) }
                .flatMap { buildCallSkippingErrors(it) }
                .subscribeOn(cached())
                .observeOn(mainThread())
                .doOnSubscribe { callDisposable = it }
                .doOnNext { analyticSubject.onNext(SIP_INCOMING_RECEIVED_LINPHONE_EVENT) }
                .doOnNext { ringtoneService.start() }
                .doOnNext { notificationService.showFromSip(it) }
                .doOnNext { incomingCalls[it.deviceId] = it }
                .doOnNext { activeIncomingCallDeviceId = it.deviceId }
                .subscribe(sipEventBus.incomingCallSubject)
        // A released call cancels its notification and removes its map entry, which also clears
        // the active id.
        callReleasedSubject
                .flatMap { buildCallSkippingErrors(it) }
                .subscribeOn(cached())
                .observeOn(mainThread())
                .doOnSubscribe { callRejectDisposable = it }
                .doOnNext { notificationService.cancel(it.deviceId) }
                .doOnNext { deleteIncomingCallById(it.deviceId) }
                .subscribe(sipEventBus.incomingCallReleasedSubject)
        sipClientDisposable = client
                .listen()
                .subscribeOn(cached())
                .observeOn(mainThread())
                .subscribe(
                        {
                            Timber.i("New sip event: ${it.asReadableString()}, type: ${it.type}")
                            // The state is recorded before the event type is handled, so the
                            // delayed RegistrationNone check compares against the newest value.
                            it.registrationState?.let { registrationState ->
                                currentRegistrationState = registrationState
                                currentRegistrationStateSubject.onNext(registrationState)
                            }
                            when (it.type) {
                                // Ends the initialization phase, so the poll can ask for
                                // reinitialization if no connection follows.
                                SipEvent.Type.INITIALIZED -> initialization = false
                                SipEvent.Type.CALL -> {
                                    Timber.d("Call address: ${it.sipCall.linphoneCall?.remoteAddress},\nstate: ${it.sipCall.state}")
                                    when (it.sipCall.state) {
                                        SipCall.State.INCOMING_RECEIVED -> {
                                            Timber.i("Sip call received")
                                            it.sipCall.linphoneCall?.let { linphoneCall -> callSubject.onNext(linphoneCall) }
                                        }
                                        SipCall.State.CALL_RELEASED,
                                        SipCall.State.CALL_END -> {
                                            Timber.i("Sip call end")
                                            // The ringtone stops on any call end, even when the
                                            // released call cannot be built.
                                            ringtoneService.stop()
                                            it.sipCall.linphoneCall?.let { linphoneCall -> callReleasedSubject.onNext(linphoneCall) }
                                        }
                                    }
                                }
                                // Clearing both flags lets the next poll tick, within CHECK_RATE
                                // seconds, ask for reinitialization.
                                SipEvent.Type.DISCONNECTED -> {
                                    connected = false
                                    initialization = false
                                }
                                SipEvent.Type.ERROR -> Timber.e("Sip call error: ${it.sipCall.linphoneCall?.errorInfo?.reason}")
                                else -> {}
                            }
                        },
                        {
                            // A stream error tears down every subscription and clears the flags,
                            // leaving recovery to the poll.
                            Timber.e(it, "Sip event error")
                            dispose()
                        }
                )
        // Connect chain: optional disconnect, SIP user data, connect, then isInitialized; the
        // inner retry resubscribes isInitialized up to 10 times on error, the outer retry
        // resubscribes the whole chain up to 3 times, and each delay shifts emissions by one
        // second.
        connectionDisposable = disconnectWhenRegistrationIsNone()
                .flatMap { sipHelper.getSipUserData() }
                .flatMap { connect(it) }
                .flatMap {
                    client.isInitialized()
                            .doOnNext { Timber.d("Sip is initialized:$it") }
                            .retry(RETRY_IS_INITIALIZED_COUNT)
                            .delay(RETRY_IS_INITIALIZED_TIMEOUT, TimeUnit.SECONDS)
                }
                .retry(RETRY_INIT_COUNT)
                .delay(RETRY_INIT_TIMEOUT, TimeUnit.SECONDS)
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .subscribeOn(cached())
                .observeOn(mainThread())
                .subscribe(
                        {
                            // A false result tears everything down and emits on
                            // initializationErrorSubject, so a new attempt follows after the
                            // two-second throttle.
                            connected = it
                            Timber.i("Sip connected status: $it, client hash code: ${client.hashCode()}")
                            if (!it) {
                                dispose()
                                initialization = false
                                initializationErrorSubject.onNext(Unit)
                            }
                        },
                        {
                            Timber.e(it, "Sip connection error")
                            dispose()
                            initialization = false
                            initializationErrorSubject.onNext(Unit)
                        },
                        {
                            // Completion also covers the case where no proxy address was found and
                            // nothing was emitted.
                            Timber.i("Sip initialization stop: ${DateTime.now()}")
                            initialization = false
                        },
                        {
                            // Runs on subscription, before any connect result arrives.
                            Timber.i("Sip initialization start: ${DateTime.now()}")
                            initialization = true
                        }
                )
    }

    /**
     * When the last state is RegistrationNone this emits client.disconnect's result, with its
     * errors turned into false; otherwise it emits DEFAULT_OBSERVABLE.
     */
    private fun disconnectWhenRegistrationIsNone() = Observable
            .just(LinphoneCore.RegistrationState.RegistrationNone == currentRegistrationState)
            .switchMap {
                if (it) {
                    client.disconnect().onErrorReturnItem(false)
                } else {
                    DEFAULT_OBSERVABLE
                }
            }

    /**
     * Emits nothing for a call id already in the DAO; otherwise it saves the id and maps each save
     * emission to the call, so repeated INCOMING_RECEIVED events for one call produce one
     * notification. Lookup or save errors also drop the call.
     */
    private fun filterUniqueCall(call: LinphoneCall) = incomingCallIdCachedDao
            .contains(call.callLog.callId)
            .map { it to IncomingCallIdCached.create(call) }
            .doOnNext { Timber.i("Sip call is unique ${!it.first}, call id ${it.second}") }
            .switchMap {
                if (it.first) {
                    createDefaultEmptyObservable()
                } else {
                    incomingCallIdCachedDao.save(it.second.callId, it.second)
                }
            }
            .doOnError { Timber.e(it, "Sip call uniqueness check error") }
            .onErrorResumeNext(createDefaultEmptyObservable())
            .map { call }

    // A call that can't be built is logged and skipped, so the shared event-bus subjects stay open.
    private fun buildCallSkippingErrors(call: LinphoneCall) = buildCall(call)
            .doOnError { error -> Timber.e(error, "Sip incoming call build error") }
            .onErrorResumeNext(Observable.empty<LocalIncomingCall>())

    /**
     * Only calls whose remote user name equals a device id in the current group pass; for example,
     * devices [a, b] with caller c yield nothing, so no ringtone or notification starts.
     */
    private fun buildCall(call: LinphoneCall) = groupDao
            .readCurrentGroup()
            .doOnNext { Timber.i("New call id: ${call.callLog.callId}") }
            .flatMap { group ->
                if (isInGroup(group, call.remoteAddress.userName)) {
                    Observable.just(Pair(group.id, call))
                } else {
                    Observable.empty<Pair<String, LinphoneCall>>()
                }
            }
            .map { LocalIncomingCall(it.second, it.first) }
            .doOnNext { Timber.i("New incoming call: $it") }

    /**
     * An exact string match against the ids of the group's devices.
     */
    private fun isInGroup(group: Group, deviceId: String): Boolean {
        return group.devices.map(GroupDevice::id).contains(deviceId)
    }

    /**
     * Releases all captured subscriptions and clears both flags; currentRegistrationState is kept.
     */
    private fun dispose() {
        disposeAll(
                connectionDisposable,
                sipClientDisposable,
                callDisposable,
                callRejectDisposable,
                currentGroupDisposable
        )
        connectionDisposable = null
        sipClientDisposable = null
        callDisposable = null
        currentGroupDisposable = null
        connected = false
        initialization = false
    }

    /**
     * Builds a SipConfiguration from the user data and proxy; connection errors become false,
     * which the subscriber treats as a failed attempt.
     */
    private fun connect(data: SipUserData) = getProxyAddress()
            .map {
                SipConfiguration.Builder()
                        .uuid(data.uuid)
                        .userName(data.authUser)
                        .password(data.password)
                        .domain(data.server)
                        .proxy(it)
                        .build()
                        .also { Timber.d("Sip connection data: ${it.asReadableString()}") }
            }
            .flatMap { client.connect(it) }
            .doOnError { Timber.e(it, "Sip connection error") }
            .onErrorReturnItem(false)

    // On a local connection the master device's local IP serves as the proxy
    private fun getProxyAddress() = localConnectionWatchdog
            .isLocalConnection()
            .flatMap {
                // Without a local connection, a fixed host string is used as the proxy.
                if (!it) {
                    Observable.just("sip.cloud.example")
                } else {
                    // Each master device that is found in the cache yields an address; with no
                    // master device nothing is emitted and no connect is attempted.
                    groupDao
                            .readCurrentGroupDevices()
                            .filter { it.isMaster }
                            .flatMap { cacheService.findLocalDevice(it.id) }
                            .map { it.ip }
                }
            }

    /**
     * The flags and registration state are reset in onSubscribe, before the disconnect result
     * arrives; errors are swapped for DEFAULT_ERROR_OBSERVABLE.
     */
    override fun onPause() {
        client.disconnect()
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .subscribeOn(mainThread())
                .subscribe(
                        {
                            Timber.i("Sip disconnect succeed: $it")
                        },
                        {
                            Timber.e(it, "Sip disconnect error")
                        },
                        {
                            Timber.i("Sip disconnect stop")
                        },
                        {
                            Timber.i("Sip disconnect start")
                            connected = false
                            initialization = false
                            currentRegistrationState = null
                        }
                )
    }

    /**
     * True only when the flags do not show both connected and initializing and the client does not
     * report itself initialized; it blocks the caller until the client answers, and a client error
     * counts as not initialized.
     */
    fun clientIsNotConnected() = !isWatchdogConnected() && !sipClientIsInitialized()

    /**
     * Both flags must be set, so after an INITIALIZED event this is false even while connected.
     */
    private fun isWatchdogConnected() = connected && initialization

    private fun sipClientIsInitialized() = client.isInitialized()
            .onErrorReturnItem(false)
            .blockingFirst()

    /**
     * Goes through the same throttle and login and connection filters as the automatic triggers.
     */
    fun reinitialize() {
        reinitializeSubject.onNext(Unit)
    }

    /**
     * The service is stopped only on subscription, and the stream emits stopService's result.
     */
    fun destroyLinphoneService(): Observable<Boolean> = Observable.fromCallable {
        context.stopService(Intent(context, LinphoneService::class.java))
    }

    @Deprecated("")
    companion object Util {
        /**
         * Poll period in seconds; the retry counts and one-second delays below belong to the
         * connect chain.
         */
        const val CHECK_RATE: Long = 5

        const val RETRY_INIT_COUNT: Long = 3

        const val RETRY_INIT_TIMEOUT: Long = 1

        const val RETRY_IS_INITIALIZED_COUNT: Long = 10

        const val RETRY_IS_INITIALIZED_TIMEOUT: Long = 1
    }

    /**
     * Returns null when no call is stored for that device.
     */
    fun getIncomingCallById(deviceId: String) = incomingCalls[deviceId]

    /**
     * Clears the active id whether or not the removed device was the active one.
     */
    fun deleteIncomingCallById(deviceId: String) {
        incomingCalls.remove(deviceId)
        clearLastActiveIncomingCallDeviceId()
    }

    /**
     * Looked up on every access, so it becomes null once the call is removed or the active id is
     * cleared.
     */
    val lastActiveIncomingCall get() = incomingCalls[activeIncomingCallDeviceId]

    fun clearLastActiveIncomingCallDeviceId() {
        activeIncomingCallDeviceId = String.empty()
    }
}
