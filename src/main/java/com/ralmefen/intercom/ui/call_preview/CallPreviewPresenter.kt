/*
 * Drives an intercom call preview screen. User intents pushed into this class's subjects (call,
 * accept, cancel, mute, open a gate) are turned into requests on the model's subjects. The model's
 * response streams, SIP events, incoming-call pushes and connectivity changes are turned back into
 * view updates. initView wires every pipeline once and binds most of them to ON_DESTROY, so view
 * and lifecycleProvider must be set before it runs. Call action, call status, call state and
 * preview state live in the model; the show* helpers write a value there and then push it to the
 * matching view subject. Every timer or stream kept in a Disposable field is disposed before it is
 * reassigned, so at most one of each runs at a time.
 */
package com.ralmefen.intercom.ui.call_preview

import android.arch.lifecycle.Lifecycle
import android.os.Bundle

import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.firebase.SIP_LINPHONE_CALL_NO_VIDEO
import com.ralmefen.intercom.analytics.firebase.SIP_LINPHONE_CALL_STREAMS_RUNNING
import com.ralmefen.intercom.analytics.firebase.SYSTEM_BACK_PRESSED
import com.ralmefen.intercom.call.IncomingCallNotificationService
import com.ralmefen.intercom.call.IncomingCallRingtoneService
import com.ralmefen.intercom.model.ConnectionStatus
import com.ralmefen.intercom.model.HardwareInfo
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.model.LoginType
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.disposeAll
import com.ralmefen.intercom.sip.getDeviceId
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.intercom.util.Network
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager
import com.ralmefen.intercom.watchdog.WatchdogManager
import com.ralmefen.restapi.Device
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.sip.model.SipCall
import com.ralmefen.sipintegration.model.SipEvent
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Presenter for the call preview contract, built by injection. The analytic subject is picked by
 * its "analyticSubject" name, and the ringtone service is stopped whenever a call is accepted or a
 * ringing call is rejected.
 */
class CallPreviewPresenter @Inject constructor(
    private val model: CallPreviewModel,
    private val notificationService: IncomingCallNotificationService,
    private val watchdogManager: WatchdogManager,
    private val longRunningWatchdogManager: LongRunningWatchdogManager,
    @param:Named("analyticSubject")
    private val analyticSubject: Subject<AnalyticData>,
    private val analyticsCase: CallPreviewConfigChangeAnalyticsCase,
    private val ringtoneService: IncomingCallRingtoneService
) :
    CallPreviewContract.Presenter {

    /**
     * Every view call goes through a safe call, so updates that arrive while no view is attached
     * are dropped without error.
     */
    override var view: CallPreviewContract.View? = null

    /**
     * Supplies the ON_DESTROY and ON_PAUSE bindings used by the pipelines in initView and by the
     * timers, so it must be assigned before initView runs.
     */
    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    /**
     * Each emission starts the outgoing-call pipeline in initView. Together with
     * acceptCallSubject, it also activates the GL renderer and arms the first-frame listener.
     */
    val callSubject: Subject<Unit> = PublishSubject.create()

    /**
     * Cancel is consumed by two pipelines in initView with opposite filters: one rejects a ringing
     * incoming call, the other terminates an active call.
     */
    val acceptCallSubject: Subject<Unit> = PublishSubject.create()
    val cancelCallSubject: Subject<Unit> = PublishSubject.create()
    val muteSubject: Subject<Unit> = PublishSubject.create()
    /**
     * The gate subjects carry a Boolean, and only true values pass the filters in initView, so
     * pushing false requests nothing.
     */
    val openGateOneSubject: Subject<Boolean> = PublishSubject.create()
    val openGateTwoSubject: Subject<Boolean> = PublishSubject.create()
    /**
     * Fed by the video fragment's new-frame stream. The first frame after a call or accept
     * switches the screen to the in-call preview.
     */
    private val sipFragmentFrameSubject: Subject<Boolean> = PublishSubject.create()
    /**
     * Carries the linphone call id each time SIP streams start. Repeats of the same id are ignored
     * by comparing against model.currentCallId.
     */
    private val streamsRunningSubject: Subject<String> = PublishSubject.create()

    /**
     * Handles for running timers and streams. Each is disposed before being replaced, which keeps
     * one instance of each timer alive.
     */
    private var errorCounterDisposable: Disposable? = null
    private var stopACallCounterDisposable: Disposable? = null
    private var localPreviewDisposable: Disposable? = null
    private var remotePreviewDisposable: Disposable? = null
    private var sipFragmentFrameDisposable: Disposable? = null
    private var sipNoVideoCounterDisposable: Disposable? = null
    private var rejectCallAfterTimeoutDisposable: Disposable? = null
    private var enableGateOneAfterDelayDisposable: Disposable? = null
    private var enableGateTwoAfterDelayDisposable: Disposable? = null

    override fun setupDeviceData(device: Device?) {
        model.setDevice(device)
    }

    /**
     * For an incoming call, mute is set to true, so the call starts muted. For other calls, mute
     * is left as it was.
     */
    override fun setupIncomingCallData(incomingCallData: IncomingCall?) {
        model.setIncomingCallData(incomingCallData)
        if (model.isIncomingCall()) {
            model.getCallState()?.mute = model.isIncomingCall()
        }
    }

    /**
     * When the model's error counter emits, shows the call error and switches to the in-call
     * preview. showCall and showCallError dispose this counter, so a call that connects or fails
     * first keeps it from firing.
     */
    private fun startErrorCounter() {
        errorCounterDisposable?.dispose()
        errorCounterDisposable = model.errorCounter()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                showCallError()
                showInCallPreview()
            }, { Timber.e(it) })
    }

    /**
     * Wires all pipelines for the screen. Besides the subjects above, it listens to SIP events,
     * incoming-call and reject pushes, connection, login, local connection and notification
     * events, plus the streams-running ids.
     */
    override fun initView() {
        super.initView()

        // Drops any stop-a-call countdown started before the view was (re)initialised.
        stopACallCounterDisposable?.dispose()

        model.getDevice()?.name?.apply {
            view?.updateName(this)
        }
        model.getCallState()?.let {
            changeMute(it.mute)
        }

        // The presenter's subject is subscribed as the observer, so fragment frames flow into it
        // without any further code.
        view?.provideVideoFragment()?.listenToNewFrameSubject()?.subscribe(sipFragmentFrameSubject)

        // Outgoing call: show the pending UI, arm the error counter, set the connecting status,
        // then let the model build the call address and forward it into the model's call subject.
        callSubject
            .doOnNext {
                view?.pendingCall()
            }
            .doOnNext {
                startErrorCounter()
            }
            .doOnNext {
                showCallStatusConnecting()
            }
            .flatMap {
                model.buildAddressAsObservable()
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe(model.callSubject())

        // A true response shows the call. A false response or a stream error shows the call error,
        // which also cancels the error counter.
        model.callResponseSubject()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { isCalling: Boolean? ->
                    Timber.i("Sip call status: $isCalling")
                    if (isCalling!!) {
                        showCall()
                    } else {
                        showCallError()
                    }
                },
                onError = {
                    Timber.e(it, "Sip call error")
                    showCallError()
                }
            )

        // Accept follows the same steps as an outgoing call but stops the ringtone instead of
        // building an address.
        acceptCallSubject
            .doOnNext {
                view?.pendingAcceptCall()
            }
            .doOnNext {
                startErrorCounter()
            }
            .doOnNext {
                showCallStatusConnecting()
            }
            .doOnNext {
                ringtoneService.stop()
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe(model.acceptCallSubject())

        // On a successful accept, removes the device's notification and stored incoming call.
        // Showing the call itself is left to the SIP STREAMS_RUNNING event or the first video
        // frame.
        model.acceptCallResponseSubject()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { calling: Boolean? ->
                    Timber.i("Sip call accepted status: $calling")
                    if (calling!!) {
                        Timber.d("Cancel notification for device: ${model.getDevice()}")
                        cancelNotification(model.getDevice()?.id)
                        model.deleteIncomingCallById(model.getDevice()?.id)
                    }
                    if (!calling) {
                        showCallError()
                    }
                },
                onError = {
                    Timber.e(it, "Sip call accept error")
                    showCallError()
                }
            )

        // Reject path: passes only while an incoming call is set and not yet in call. A cancel for
        // an outgoing call that is not yet in call matches neither this filter nor the one below,
        // so it is ignored.
        cancelCallSubject
            .filter { model.isIncomingCall() && !this@CallPreviewPresenter.getCallState().inCall }
            .doOnNext {
                view?.pendingCancelCall()
            }
            .doOnNext {
                showCallStatusDefault()
            }
            .doOnNext {
                ringtoneService.stop()
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe(model.rejectCallSubject())

        // Whatever the reject result, restarts the preview, restores the making-a-call actions and
        // re-enables cancel. Without network, the call buttons stay disabled.
        model.rejectCallResponseSubject()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { isRejected: Boolean? ->
                    Timber.i("Sip call reject status: $isRejected")
                    startPreview()
                    showMakingACall()
                    view?.enableCancelCallButton()
                    updatePreviewState()
                    if (!Network.isNetworkConnected(view?.getContext())) {
                        view?.changeCallButtonsState(false)
                    }
                },
                onError = {
                    Timber.e(it, "Sip call reject error")
                    view?.enableCancelCallButton()
                    updatePreviewState()
                }
            )

        // Terminate path: passes only while a call is active (inCall true).
        cancelCallSubject
            .filter { this@CallPreviewPresenter.getCallState().inCall }
            .doOnNext {
                view?.pendingCancelCall()
            }
            .doOnNext {
                showCallStatusDefault()
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe(model.terminateCallSubject())

        // Clears inCall as soon as termination is requested. updatePreviewState, called by the
        // response handlers, returns early while inCall is true.
        model.terminateCallSubject()
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribeBy(
                onNext = {
                    model.getCallState()?.inCall = false
                }
            )

        // After a terminate response, stops the no-video counter, unmutes if the call was muted
        // and then restores the idle preview exactly like the reject handler.
        model.terminateCallResponseSubject()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { isTerminate: Boolean? ->
                    disposeSipNoVideoCounterDisposable()
                    Timber.i("Sip call terminate status: $isTerminate")
                    if (model.getCallState()?.mute == true) {
                        muteCall(false)
                    }
                    startPreview()
                    showMakingACall()
                    view?.enableCancelCallButton()
                    updatePreviewState()
                    if (!Network.isNetworkConnected(view?.getContext())) {
                        view?.changeCallButtonsState(false)
                    }
                },
                onError = {
                    Timber.e(it, "Sip call terminate error")
                    view?.enableCancelCallButton()
                    updatePreviewState()
                }
            )

        // Toggles mute: a stored mute of false sends true. A stored mute of true, or no call state
        // at all (null == false is false), sends false.
        muteSubject
            .map { model.getCallState()?.mute == false }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe(model.muteCallSubject())

        // Shows the mute value the model reports back on the view.
        model.muteResponseSubject()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { mute: Boolean ->
                    Timber.d("Sip mute status: $mute")
                    changeMute(mute)
                },
                onError = { Timber.e(it) }
            )

        // Each true request marks gate one pending and asks the model to open it. flatMap lets
        // overlapping requests run side by side, and each result updates the gate state.
        openGateOneSubject
            .filter { it }
            .doOnNext {
                view?.pendingOpenGateOne()
            }
            .flatMap {
                model.openGateOne()
                    .subscribeOn(ApplicationSchedulers.cached())
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { open: Boolean ->
                    Timber.d("Sip open gate one status: $open")
                    changeOpenGateOne(open)
                },
                onError = { Timber.e(it) }
            )

        // Same flow as gate one, for gate two.
        openGateTwoSubject
            .filter { it }
            .doOnNext {
                view?.pendingOpenGateTwo()
            }
            .flatMap {
                model.openGateTwo()
                    .subscribeOn(ApplicationSchedulers.cached())
            }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { open: Boolean ->
                    Timber.d("Sip open gate two status: $open")
                    changeOpenGateTwo(open)
                },
                onError = { Timber.e(it) }
            )

        // Relay changes reported for gate one update its state. A timer is then scheduled that
        // marks the gate closed again after five seconds.
        model.listenToGateOneEvent()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<RelayStateChanged>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { relayState: RelayStateChanged ->
                    Timber.d("Sip gate one status: ${relayState.isOpen}")
                    changeOpenGateOne(relayState.isOpen)
                    enableGateOneAfterDelay()
                },
                onError = { Timber.e(it) }
            )

        // Same handling as gate one, for gate two's relay.
        model.listenToGateTwoEvent()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<RelayStateChanged>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { relayState: RelayStateChanged ->
                    Timber.d("Sip gate two status: ${relayState.isOpen}")
                    changeOpenGateTwo(relayState.isOpen)
                    enableGateTwoAfterDelay()
                },
                onError = { Timber.e(it) }
            )

        // An INITIALIZED event for this device shows a pending incoming call. The general SIP
        // handler below does the same, so one event can call showIncomingCall twice; the reject
        // timeout is restarted rather than doubled.
        model.listenToSipEvent()
            .filter { it.type == SipEvent.Type.INITIALIZED }
            .filter { model.isThisDevice(it.getDeviceId()) }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<SipEvent>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = {
                    if (model.isIncomingCall()) {
                        showIncomingCall()
                    }
                },
                onError = { Timber.e(it) }
            )

        // General SIP event handler, limited to events whose device id matches the model's device.
        model.listenToSipEvent()
            .filter { model.isThisDevice(it.getDeviceId()) }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<SipEvent>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { sipEvent: SipEvent ->
                    if (BuildConfigUtil.isDebug()) {
                        view?.showToast(sipEvent.type.toString())
                        view?.showToast(sipEvent.sipCall.toString())
                    }
                    Timber.d("Sip device id: ${sipEvent.getDeviceId()}")
                    Timber.d("Sip event type: ${sipEvent.type}")
                    Timber.d("Sip call: ${sipEvent.sipCall}")
                    Timber.d("Sip call state: ${sipEvent.sipCall.state}")
                    sipEvent.type?.let {
                        when (it) {
                            SipEvent.Type.CALL -> {
                                when {
                                    (sipEvent.sipCall.state == SipCall.State.INCOMING_RECEIVED) -> {
                                        showIncomingCall()
                                    }
                                    (sipEvent.sipCall.state == SipCall.State.CALL_RELEASED || sipEvent.sipCall.state == SipCall.State.CALL_END) -> {
                                        showMakingACall()
                                        if (model.getCallState()?.inCall == true) {
                                            showCallStatusError()
                                        } else {
                                            showCallStatusDefault()
                                        }
                                        model.getCallState()?.inCall = false
                                        view?.enableCallActionButtons()
                                        updatePreviewState()
                                    }
                                    (sipEvent.sipCall.state == SipCall.State.STREAMS_RUNNING) -> {
                                        // The call id feeds the dedup in streamsRunningSubject.
                                        // When no call log or id is present, nothing is emitted
                                        // and no-video tracking does not start.
                                        sipEvent.sipCall.linphoneCall?.callLog?.callId?.let {
                                            streamsRunningSubject.onNext(it)
                                        }
                                        showCallStatusDefault()
                                        showCall()
                                    }
                                }
                            }
                            SipEvent.Type.INITIALIZED -> {
                                if (model.isIncomingCall()) {
                                    showIncomingCall()
                                }
                            }
                            SipEvent.Type.ERROR -> {
                                showCallError()
                            }
                            else -> {
                            }
                        }
                    }
                },
                onError = { Timber.e(it) }
            )

        // An incoming-call push for this device is applied only when a call state exists and is
        // not in call. With a null call state, the push is ignored.
        model.listenToIncomingCall()
            .filter { model.isThisDevice(it.deviceId) }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<IncomingCall>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { incomingCall: IncomingCall ->
                    if (model.getCallState()?.inCall == false) {
                        model.setIncomingCallData(incomingCall)
                        showIncomingCall()
                    }
                },
                onError = { Timber.e(it) }
            )

        // A remote reject for this device, while not in call, clears the incoming data and returns
        // to the idle preview.
        model.listenToIncomingCallReject()
            .filter { model.isThisDevice(it.deviceId) }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<IncomingCall>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { incomingCall: IncomingCall ->
                    if (model.getCallState()?.inCall == false) {
                        model.clearIncomingCallData()
                        startPreview()
                        updatePreviewState()
                        showMakingACall()
                    }
                },
                onError = { Timber.e(it) }
            )

        // On connection loss, stops a ringing incoming call, or otherwise calls stopACall, which
        // acts only while in the aCall action. It then shows the network error and disables the
        // call buttons.
        model.listenToConnectionStateChange()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<ConnectionStatus>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = {
                    if (it.connected) {
                        view?.hideNetworkError()
                        view?.changeCallButtonsState(true)
                    } else {
                        when (currentCallAction()) {
                            receivingACall -> {
                                stopIncomingCall()
                            }
                            else -> {
                                stopACall()
                            }
                        }
                        view?.showNetworkError()
                        view?.changeCallButtonsState(false)
                    }
                }
            )

        // After a login, re-enables the call buttons, resets both gates to closed and restarts the
        // preview. This stream sets no schedulers of its own.
        model.listenToLogin()
            .compose<LoginType>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = {
                    view?.changeCallButtonsState(true)
                    changeOpenGateOne(false)
                    changeOpenGateTwo(false)
                    startPreview()
                }
            )

        // Both outgoing and accepted calls activate the GL renderer and arm the one-shot
        // first-frame listener.
        Observable.merge(callSubject, acceptCallSubject)
            .subscribeOn(ApplicationSchedulers.cached())
            .compose<Unit>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = {
                    view?.setGlRendererActive()
                    subscribeSipFragmentSubject()
                }
            )

        // Any change in the local connection restarts both preview streams.
        model.listenToLocalConnectionChange()
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(ApplicationSchedulers.mainThread())
            .subscribeBy(
                onNext = { startPreview() }
            )

        // Only a new call id counts. It is stored, logged as streams running and starts the
        // no-video check.
        streamsRunningSubject
            .subscribeOn(ApplicationSchedulers.cached())
            .compose<String>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(onNext = {
                if (model.currentCallId != it) {
                    model.currentCallId = it
                    analyticSubject.onNext(SIP_LINPHONE_CALL_STREAMS_RUNNING)
                    startNoSipVideoCounter()
                }
            })

        // A notification id is cancelled only while the preview is resumed, after a short delay.
        listenToNotification()
            .compose<String>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(ApplicationSchedulers.mainThread())
            .filter {
                view?.isCallPreviewResumed() ?: false
            }
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = {
                cancelNotification(it)
            })

        // If incoming call data was set before initView, the incoming call UI is shown right away.
        if (model.isIncomingCall()) {
            showIncomingCall()
        }
    }

    /**
     * Nulling the field lets later code tell that no no-video counter is pending.
     */
    private fun disposeSipNoVideoCounterDisposable() {
        sipNoVideoCounterDisposable?.dispose()
        sipNoVideoCounterDisposable = null
    }

    /**
     * Re-armed on every call or accept. firstOrError takes only the next frame. That frame cancels
     * the no-video check, stops the local preview and switches to the in-call preview and call UI.
     */
    private fun subscribeSipFragmentSubject() {
        disposeSipNoVideoCounterDisposable()
        sipFragmentFrameDisposable?.dispose()
        sipFragmentFrameDisposable = sipFragmentFrameSubject
            .firstOrError()
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe({
                disposeSipNoVideoCounterDisposable()
                stopPreview()
                showCallStatusDefault()
                showInCallPreview()
                showCall()
            }, { Timber.e(it) })
    }

    // Reports a missing SIP video if no frame arrived within 10 seconds of the streams running
    private fun startNoSipVideoCounter() {
        // Only the latest streams-running event is tracked.
        disposeSipNoVideoCounterDisposable()

        sipNoVideoCounterDisposable = Observable
            .just(Unit)
            .delay(10, TimeUnit.SECONDS)
            .filter { view?.isCallPreviewResumed() ?: false }
            .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
            .subscribeOn(ApplicationSchedulers.cached())
            .subscribe({
                analyticSubject.onNext(SIP_LINPHONE_CALL_NO_VIDEO)
            })
    }

    private fun showCall() {
        // Outgoing calls are muted (muteCall(true)) and incoming calls are unmuted
        // (muteCall(false)) when the call is shown.
        muteCall(!model.isIncomingCall())
        model.setCallAction(aCall)

        view?.updateInPreviewViewSize()

        // The view gets the aCall action both as a direct update and through its subject.
        model.getCallAction()?.apply {
            view?.updateCallActions(this)
            view?.callActionsSubject?.onNext(this)
        }

        // A connected call cancels both the error counter and any stop-a-call countdown.
        errorCounterDisposable?.dispose()
        stopACallCounterDisposable?.dispose()
    }

    /**
     * Asks the model to apply mute and shows the value it reports. The stored call state is not
     * written here.
     */
    override fun muteCall(mute: Boolean) {
        model.mute(mute)
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<Boolean>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = { newMute: Boolean? ->
                    Timber.d("Sip mute status: $newMute")
                    changeMute(newMute!!)
                },
                onError = { Timber.e(it) }
            )
    }

    /**
     * Idle action for starting a new outgoing call; only the view subject is notified.
     */
    fun showMakingACall() {
        model.setCallAction(makingACall)
        model.getCallAction()?.apply {
            view?.callActionsSubject?.onNext(this)
        }
    }

    /**
     * The status helpers store a status in the model, then push what the model holds to the view's
     * status subject.
     */
    private fun showCallStatusDefault() {
        model.setCallStatus(defaultCallStatus)
        model.getCallStatus()?.apply {
            view?.callStatusSubject?.onNext(this)
        }
    }

    private fun showCallStatusConnecting() {
        model.setCallStatus(connectingCallStatus)
        model.getCallStatus()?.apply {
            view?.callStatusSubject?.onNext(this)
        }
    }

    private fun showCallStatusError() {
        model.setCallStatus(errorCallStatus)
        model.getCallStatus()?.apply {
            view?.callStatusSubject?.onNext(this)
        }
    }

    fun showInCallPreview() {
        showCallPreview(inCallPreviewState)
    }

    /**
     * Stores the preview state first and pushes the model's copy, so the view sees the same value
     * that onSaveState will store.
     */
    private fun showCallPreview(state: PreviewState) {
        model.setPreviewState(state)
        model.getPreviewState()?.apply {
            view?.previewStateSubject?.onNext(this)
        }
    }

    /**
     * Clears the last active incoming call device id and restarts the reject timeout each time the
     * incoming UI is shown.
     */
    private fun showIncomingCall() {
        view?.showIncomingCall()
        showReceivingACall()
        model.clearLastActiveIncomingCallDeviceId()
        rejectCallAfterTimeout()
    }

    // After 40 seconds without an active call, rejects it, waits for the reject response and resets the call status
    private fun rejectCallAfterTimeout() {
        // Any earlier timeout is dropped, so repeated incoming events keep a single countdown.
        rejectCallAfterTimeoutDisposable?.dispose()
        rejectCallAfterTimeoutDisposable = null
        rejectCallAfterTimeoutDisposable = Observable
            .just(Unit)
            .delay(40, TimeUnit.SECONDS)
            .filter { currentCallAction() == receivingACall }
            .doOnNext { model.rejectCallSubject().onNext(Unit) }
            .flatMap { model.rejectCallResponseSubject() }
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe({
                showCallStatusDefault()
            })
    }

    /**
     * Restarting the timer on each relay event means the gate shows closed five seconds after the
     * latest event.
     */
    fun enableGateOneAfterDelay() {
        enableGateOneAfterDelayDisposable?.dispose()
        enableGateOneAfterDelayDisposable = null
        enableGateOneAfterDelayDisposable = createEnableGateDelay().subscribe({ changeOpenGateOne(false) })
    }

    fun enableGateTwoAfterDelay() {
        enableGateTwoAfterDelayDisposable?.dispose()
        enableGateTwoAfterDelayDisposable = null
        enableGateTwoAfterDelayDisposable = createEnableGateDelay().subscribe({ changeOpenGateTwo(false) })
    }

    /**
     * One-shot timer that counts on the cached scheduler and delivers on the main thread, so the
     * gate update can touch the view.
     */
    private fun createEnableGateDelay(): Observable<Long> {
        return Observable.timer(5L, TimeUnit.SECONDS)
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
    }

    fun showReceivingACall() {
        model.setCallAction(receivingACall)
        model.getCallAction()?.apply {
            view?.callActionsSubject?.onNext(this)
        }
    }

    /**
     * Records the gate in the call state, when one exists, and mirrors it on the view.
     */
    private fun changeOpenGateOne(open: Boolean) {
        model.getCallState()?.openGateOne = open
        view?.changeOpenGateOne(open)
    }

    private fun changeOpenGateTwo(open: Boolean) {
        model.getCallState()?.openGateTwo = open
        view?.changeOpenGateTwo(open)
    }

    /**
     * Updates only the view; the stored mute flag is set elsewhere.
     */
    private fun changeMute(mute: Boolean) {
        Timber.d("changeMute(mute=$mute)")
        view?.changeMute(mute)
    }

    /**
     * Never returns null; with no stored call state, the default call state is returned, and
     * setMute writes into that object.
     */
    override fun getCallState(): CallState {
        return model.getCallState() ?: defaultCallState
    }

    /**
     * A null argument stores the default instead.
     */
    override fun setCallState(callState: CallState?) {
        model.setCallState(callState ?: defaultCallState)
    }

    override fun getCallStatus(): CallStatus {
        return model.getCallStatus() ?: defaultCallStatus
    }

    override fun setCallStatus(callStatus: CallStatus?) {
        model.setCallStatus(callStatus ?: defaultCallStatus)
    }

    override fun getMute(): Boolean {
        return getCallState().mute
    }

    override fun setMute(mute: Boolean) {
        getCallState().mute = mute
    }

    /**
     * Cancels both counters first, so a pending error counter cannot show the error again, then
     * shows the error and recalculates the preview.
     */
    private fun showCallError() {
        errorCounterDisposable?.dispose()
        stopACallCounterDisposable?.dispose()
        view?.showCallError()
        showCallStatusError()
        updatePreviewState()
    }

    /**
     * While in a call, the computed idle preview would replace the in-call preview, so the method
     * returns. Otherwise it stops image loading and shows the state the model calculates.
     */
    private fun updatePreviewState() {
        if (model.getCallState()?.inCall == true) {
            Timber.d("Update preview state stop, is in call")
            return
        }
        view?.stopImageLoad()
        model.calculatePreviewState()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose<PreviewState>(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeBy(
                onNext = {
                    showCallPreview(it)
                    Timber.d("Calculated preview state: $it")
                },
                onError = { Timber.e(it) }
            )
    }

    /**
     * Sends cancel only while in the aCall action; the inCall filter then picks terminate or
     * nothing.
     */
    override fun stopACall() {
        if (model.getCallAction() == aCall) {
            cancelCallSubject.onNext(Unit)
        }
    }

    /**
     * Sends cancel only while ringing, which normally leads to a reject.
     */
    override fun stopIncomingCall() {
        if (model.getCallAction() == receivingACall) {
            cancelCallSubject.onNext(Unit)
        }
    }

    /**
     * Only during an active call: when the model's counter emits, the call is stopped. Calling it
     * again restarts the count.
     */
    override fun stopACallCounter() {
        if (model.getCallAction() != aCall) {
            return
        }
        stopACallCounterDisposable?.dispose()
        stopACallCounterDisposable = model.stopACallCounter()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribe({
                stopACall()
            }, { Timber.e(it) })
    }

    /**
     * Recalculates the preview state, then restarts the local MJPEG stream and the remote
     * screenshot stream. Each old subscription is disposed before the new one is stored.
     */
    override fun startPreview() {
        updatePreviewState()
        localPreviewDisposable?.dispose()
        localPreviewDisposable = null
        localPreviewDisposable = model.listenToMjpegByConnection()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                view?.updateLocalView(it)
            }, { Timber.e(it) })
        // Drops the previous remote stream so two screenshot streams never update the view at
        // once.
        stopRemotePreview()
        remotePreviewDisposable = model.listenToScreenshotsByConnection()
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider?.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                Timber.d("Remote preview update, ${remotePreviewDisposable?.hashCode()}")
                view?.updateRemoteView(it)
            }, { Timber.e(it) }, {
                Timber.d("Remote preview stop, ${remotePreviewDisposable?.hashCode()}")
            }, { })
    }

    fun stopRemotePreview() {
        remotePreviewDisposable?.dispose()
        remotePreviewDisposable = null
    }

    /**
     * Disposes both preview streams and clears their fields. It also stops the model's MJPEG
     * stream and the view's image loading.
     */
    override fun stopPreview() {
        disposeAll(localPreviewDisposable, remotePreviewDisposable)
        remotePreviewDisposable = null
        localPreviewDisposable = null
        model.stopMjpegStream()
        view?.stopImageLoad()
    }

    /**
     * Emits from the model's incoming-call-rejected stream; clearReturnToMainView resets it.
     */
    override fun isReturnToMainView(): Observable<Boolean> {
        return model.incomingCallIsRejected()
    }

    override fun clearReturnToMainView() {
        model.clearIncomingCallIsRejected()
    }

    /**
     * Saves the four screen values under fixed keys that onRestoreState reads back. Each value
     * goes in as Serializable, and a null bundle saves nothing.
     */
    override fun onSaveState(outState: Bundle?) {
        outState?.apply {
            putSerializable("EXTRA_CURRENT_CALL_STATE", model.getCallState())
        }
        Timber.d("Call state: ${model.getCallState()}")

        outState?.apply {
            putSerializable("EXTRA_CURRENT_CALL_STATUS", model.getCallStatus())
        }
        Timber.d("Call status: ${model.getCallStatus()}")

        outState?.apply {
            putSerializable("EXTRA_CURRENT_CALL_ACTION", model.getCallAction())
        }
        Timber.d("Call action: ${model.getCallAction()}")

        outState?.apply {
            putSerializable("EXTRA_CURRENT_PREVIEW_STATE", model.getPreviewState())
        }
        Timber.d("Preview state: ${model.getPreviewState()}")
        Timber.d("onSaveState(outState=$outState)")
    }

    /**
     * Each key restores only if present. The as? cast turns a value of the wrong type into null,
     * which reaches the model setters unchanged, unlike the defaulting setCallState override.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        Timber.d("onRestoreState(savedInstanceState=$savedInstanceState)")
        savedInstanceState?.apply {
            if (this.containsKey("EXTRA_CURRENT_CALL_STATE")) {
                model.setCallState(getSerializable("EXTRA_CURRENT_CALL_STATE") as? CallState)
                Timber.d("Call state: ${model.getCallState()}")
            }

            if (this.containsKey("EXTRA_CURRENT_CALL_STATUS")) {
                model.setCallStatus(getSerializable("EXTRA_CURRENT_CALL_STATUS") as? CallStatus)
                Timber.d("Call status: ${model.getCallStatus()}")
            }

            if (this.containsKey("EXTRA_CURRENT_CALL_ACTION")) {
                model.setCallAction(getSerializable("EXTRA_CURRENT_CALL_ACTION") as? CallAction)
                Timber.d("Call action: ${model.getCallAction()}")
            }

            if (this.containsKey("EXTRA_CURRENT_PREVIEW_STATE")) {
                model.setPreviewState(getSerializable("EXTRA_CURRENT_PREVIEW_STATE") as? PreviewState)
                Timber.d("Preview state: ${model.getPreviewState()}")
            }
        }
    }

    /**
     * True whenever a call action other than the default is active, for example making, receiving
     * or in a call.
     */
    fun needToUpdateView(): Boolean {
        return model.getCallAction() != defaultCallAction
    }

    fun currentCallState(): CallState? {
        return model.getCallState()
    }

    fun currentCallStatus(): CallStatus? {
        return model.getCallStatus()
    }

    fun currentCallAction(): CallAction? {
        return model.getCallAction()
    }

    fun currentPreviewState(): PreviewState? {
        return model.getPreviewState()
    }

    /**
     * Passes the model's stream through; isOldAdrenoRenderer reads it below.
     */
    override fun loadCurrentHardwareInfo(): Observable<HardwareInfo> {
        return model.loadCurrentHardwareInfo()
    }

    override fun cancelNotification(deviceId: String?) {
        notificationService.cancel(deviceId)
    }

    /**
     * With true, pauses the regular watchdog and destroys the long-running one; false does
     * nothing.
     */
    override fun stopWatchdogs(stop: Boolean) {
        if (stop) {
            watchdogManager.onPause()
            longRunningWatchdogManager.onDestroy()
        }
    }

    private fun listenToNotification(): Subject<String> {
        return notificationService.listenToNotification()
    }

    fun logBackPressed() {
        analyticSubject.onNext(SYSTEM_BACK_PRESSED)
    }

    /**
     * The orientation value goes to the configuration-change analytics case.
     */
    fun logConfigurationChange(orientation: Int) {
        analyticsCase.configurationSubject.onNext(orientation)
    }

    /**
     * Blocks the calling thread until the first hardware info arrives. If the stream completes
     * empty, HardwareInfo.default supplies the answer.
     */
    override fun isOldAdrenoRenderer(): Boolean {
        return loadCurrentHardwareInfo()
                .compose(lifecycleProvider?.bindUntilEvent<HardwareInfo>(Lifecycle.Event.ON_DESTROY))
                .blockingSingle(HardwareInfo.default)
                .isOldAdrenoRenderer
    }
}
