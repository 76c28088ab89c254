/*
 * Backs a call preview screen for one intercom device. It holds the selected device, the incoming
 * call data and several UI state objects, and exposes reactive streams that mostly pass through to
 * SIP, relay, watchdog, cache and storage components. Call control pairs a request Subject from
 * the SIP call manager with a response stream that writes each result into the held call state as
 * it passes. Streams tied to a device read its id when they are built, so setDevice must run
 * first; a null device falls back to an empty id. Live video depends on the connection: an MJPEG
 * stream when local, screenshot links when remote.
 */
package com.ralmefen.intercom.ui.call_preview

import android.graphics.Bitmap

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.cache.CacheService
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.model.HardwareInfo
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.model.TokenType
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.intercom.sip.SipCallManager
import com.ralmefen.intercom.sip.SipCallStateManager
import com.ralmefen.intercom.sip.SipEventBus
import com.ralmefen.intercom.storage.readDeviceUserToken
import com.ralmefen.intercom.storage.dao.HardwareInfoDao
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog
import com.ralmefen.intercom.watchdog.PhoneCallStateWatchdog
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.ralmefen.restapi.Device
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.sipintegration.model.SipEvent
import com.ralmefen.snappydb.storage.RxSnappyDbStorage

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import javax.inject.Inject

class CallPreviewModel
@Inject constructor(
        private val sipCallManager: SipCallManager,
        private val connectionManager: ConnectionManager,
        private val localConnectionWatchdog: LocalConnectionWatchdog,
        private val sipConnectionWatchdog: SipConnectionWatchdog,
        private val storage: RxSnappyDbStorage,
        private val cache: CacheService,
        private val mjpegStreamLoader: MjpegStreamLoader,
        private val sipEventBus: SipEventBus,
        private val sipCallStateManager: SipCallStateManager,
        private val hardwareInfoDao: HardwareInfoDao,
        private val connectionStatusWatchdog: ConnectionStatusWatchdog,
        private val phoneCallStateWatchdog: PhoneCallStateWatchdog
) : CallPreviewContract.Model {

    companion object {
        /**
         * Number of times a failing MJPEG bitmap stream is resubscribed before its error passes
         * on, giving up to four attempts in all.
         */
        private const val RETRY_COUNT = 3L
        private const val ADDRESS = "sip:%s@%s"
        /**
         * Filled with the local device's IP address and its LOCAL user token by
         * buildMjpegStreamAddress; the port and path are fixed here.
         */
        private const val MJPEG_STREAM_ADDRES = "https://%s:8081/live/stream.jpg?token=%s"
        /**
         * Gate one is relay 1 and gate two is relay 0; the same ids are used both for opening a
         * relay and for listening to its state changes.
         */
        const val RELAY_ONE_ID = 1
        const val RELAY_TWO_ID = 0
    }

    private var device: Device? = null
    override fun getDevice() = device
    override fun setDevice(device: Device?) { this.device = device }
    private var incomingCallData: IncomingCall? = null
    override fun getIncomingCallData() = incomingCallData
    override fun setIncomingCallData(incomingCallData: IncomingCall?) { this.incomingCallData = incomingCallData }
    // Each getter falls back to its default object when the field is null. The doOnNext hooks
    // below write through the field with ?. instead, so after setCallState(null) their updates are
    // skipped.
    private var callState: CallState? = defaultCallState
    override fun getCallState() = callState ?: defaultCallState
    override fun setCallState(callState: CallState?) { this.callState = callState }
    private var callStatus: CallStatus? = defaultCallStatus
    override fun getCallStatus() = callStatus ?: defaultCallStatus
    override fun setCallStatus(callStatus: CallStatus?) { this.callStatus = callStatus }
    private var callAction: CallAction? = defaultCallAction
    override fun getCallAction() = callAction ?: defaultCallAction
    override fun setCallAction(callAction: CallAction?) { this.callAction = callAction }
    private var previewState: PreviewState? = defaultPreviewState
    override fun getPreviewState() = previewState ?: defaultPreviewState
    override fun setPreviewState(previewState: PreviewState?) { this.previewState = previewState }

    internal var currentCallId: String = String.empty()


    override fun callSubject(): Subject<String> {
        return sipCallManager.callSubject
    }

    override fun callResponseSubject(): Observable<Boolean> {
        // The doOnNext side effect runs once per emission for each subscriber, so inCall always
        // holds the latest response.
        return sipCallManager.callResponseSubject
                .doOnNext { callState?.inCall = it }
    }

    private fun buildAddress() = String.format(ADDRESS, device?.id, "sip.cloud.example")

    // The address is built when this method is called, not at subscription, so a later setDevice
    // does not change an observable already returned.
    fun buildAddressAsObservable() = Observable.just(buildAddress())

    override fun acceptCallSubject(): Subject<Unit> {
        return sipCallManager.acceptCallSubject
    }

    override fun acceptCallResponseSubject(): Observable<Boolean> {
        return sipCallManager.acceptCallResponseSubject
                .doOnNext { callState?.inCall = it }
    }

    override fun rejectCallSubject(): Subject<Unit> {
        return sipCallManager.rejectCallSubject
    }

    override fun rejectCallResponseSubject(): Observable<Boolean> {
        // Any reject response, true or false, marks the call as no longer active.
        return sipCallManager.rejectCallResponseSubject
                .doOnNext { callState?.inCall = false }
    }

    override fun terminateCallSubject(): Subject<Unit> {
        return sipCallManager.terminateCallSubject
    }

    // Unlike the other response streams, this one hands back the raw Subject and does not update
    // callState.
    override fun terminateCallResponseSubject(): Subject<Boolean> {
        return sipCallManager.terminateCallResponseSubject
    }

    override fun mute(mute: Boolean): Observable<Boolean> {
        return sipCallManager.mute(mute)
                .doOnNext { callState?.mute = it }
    }

    fun muteCallSubject(): Subject<Boolean> {
        return sipCallManager.muteCallSubject
    }

    override fun muteResponseSubject(): Observable<Boolean> {
        return sipCallManager.muteCallResponseSubject
                .doOnNext { callState?.mute = it }
    }

    override fun openGateOne(): Observable<Boolean> {
        // Errors from the relay call are swapped for DEFAULT_ERROR_OBSERVABLE, so the stream ends
        // without an error and whatever it emits is written to openGateOne.
        return connectionManager.openRelay(device?.id ?: String.empty(),
                RELAY_ONE_ID, 3000)
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .doOnNext { callState?.openGateOne = it }
    }

    override fun openGateTwo(): Observable<Boolean> {
        // Same as openGateOne but for relay 0, recording the result in openGateTwo.
        return connectionManager.openRelay(device?.id ?: String.empty(),
                RELAY_TWO_ID, 3000)
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE)
                .doOnNext { callState?.openGateTwo = it }
    }

    // Maps each value from the local connection watchdog to one of two fixed preview states: true
    // gives localPreviewState and false gives remotePreviewState.
    override fun calculatePreviewState(): Observable<PreviewState> {
        return isLocalConnection()
                .map {
                    if (it) {
                        localPreviewState
                    } else {
                        remotePreviewState
                    }
                }
    }

    override fun listenToSipEvent(): Observable<SipEvent> {
        return sipCallManager.listenToEvents()
    }

    override fun listenToGateOneEvent(): Observable<RelayStateChanged> {
        return connectionManager.listenToRelayStateChanged(device?.id
                ?: String.empty(), RELAY_ONE_ID)
    }

    override fun listenToGateTwoEvent(): Observable<RelayStateChanged> {
        return connectionManager.listenToRelayStateChanged(device?.id
                ?: String.empty(), RELAY_TWO_ID)
    }

    // Keeps only screenshots whose device id matches the current device at the moment of each
    // emission, then passes on just the download link.
    override fun listenToScreenshots(): Observable<String> {
        return connectionManager.onNewScreenshotSubject
                .filter { it.deviceId == (device?.id ?: String.empty()) }
                .map { it.downloadLink }
    }

    // singleElement takes the connection check as at most one value: none completes empty, and
    // more than one ends with an error. A remote connection completes with no bitmaps.
    override fun listenToMjpegByConnection(): Observable<Bitmap> {
        return isLocalConnection()
                .singleElement()
                .toObservable()
                .flatMap {
                    if (it) {
                        buildMjpegStreamAddress()
                                .flatMap { address ->
                                    mjpegStreamLoader.acceptSslCertificates()
                                            .startBitmapStream(address)
                                            .retry(RETRY_COUNT)
                                }
                    } else {
                        Observable.empty<Bitmap>()
                    }
                }
    }

    override fun listenToLocalConnectionChange(): Observable<Boolean> {
        return localConnectionWatchdog.listen()
    }

    private fun buildMjpegStreamAddress(): Observable<String> {
        return cache.findLocalDevice(device?.id ?: String.empty())
                .flatMap { (_, ipAddress) ->
                    storage.readDeviceUserToken(device?.id ?: String.empty(), TokenType.LOCAL)
                            .flatMap {
                                Observable.just(String.format(MJPEG_STREAM_ADDRES, ipAddress, it.token))
                            }
                }
    }

    // This is the mirror of the MJPEG path: screenshots only when not local. It uses flatMap
    // without singleElement, so each watchdog value adds its own screenshot subscription.
    override fun listenToScreenshotsByConnection(): Observable<String> {
        return isLocalConnection()
                .flatMap {
                    if (!it) {
                        listenToScreenshots()
                    } else {
                        Observable.empty<String>()
                    }
                }
    }

    private fun isLocalConnection(): Observable<Boolean> {
        return localConnectionWatchdog.isLocalConnection()
    }

    override fun stopMjpegStream() {
        mjpegStreamLoader.stopStream()
    }

    override fun stopScreenshots(): Observable<Boolean> {
        return connectionManager.stopScreenshots()
    }

    override fun listenToIncomingCall(): Observable<IncomingCall> {
        return sipEventBus.incomingCallSubject
    }

    override fun listenToIncomingCallReject(): Observable<IncomingCall> {
        return sipEventBus.incomingCallReleasedSubject
    }

    // The rejected-call state is looked up by the current device id, with an empty id when no
    // device is set.
    override fun incomingCallIsRejected(): Observable<Boolean> {
        return sipCallStateManager.incomingCallIsRejected(device?.id ?: String.empty())
    }

    override fun clearIncomingCallIsRejected() {
        sipCallStateManager.clear()
    }

    // Clears only the field held here. The rejected flag in the SIP call state manager is reset on
    // its own by clearIncomingCallIsRejected.
    override fun clearIncomingCallData() {
        incomingCallData = null
    }

    override fun loadCurrentHardwareInfo(): Observable<HardwareInfo> {
        return hardwareInfoDao.readCurrent()
    }

    fun listenToConnectionStateChange(): Observable<ConnectionStatus>{
        return connectionStatusWatchdog.listen()
    }

    fun listenToLogin(): Observable<LoginType> {
        return connectionManager.onLoginSubject
    }

    // A null id is ignored, and the watchdog is not called.
    fun deleteIncomingCallById(deviceId: String?) {
        if (deviceId != null) {
            sipConnectionWatchdog.deleteIncomingCallById(deviceId)
        }
    }

    fun clearLastActiveIncomingCallDeviceId() {
        sipConnectionWatchdog.clearLastActiveIncomingCallDeviceId()
    }

}
