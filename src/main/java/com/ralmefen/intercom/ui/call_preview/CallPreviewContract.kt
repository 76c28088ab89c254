/*
 * Defines the MVP contract for the call preview screen as three nested interfaces: a View that
 * renders video frames, gate, mute and call controls; a Presenter that drives it; and a Model that
 * supplies data. The Model is reactive: it exposes streams of relay changes, MJPEG bitmaps,
 * screenshot URLs, connection changes, SIP events and incoming calls, plus Subjects that accept
 * call, accept, reject and terminate commands and Observables that report their Boolean results.
 * The View exposes its own Subjects for call status, call actions and preview state. The Presenter
 * keeps call status, call state and mute across recreation through the Bundle keys in Extras.
 */
package com.ralmefen.intercom.ui.call_preview

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import com.ralmefen.intercom.model.HardwareInfo
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.ui.mvp.ApplicationMvpContract
import com.ralmefen.restapi.Device
import com.ralmefen.rpc.api.RelayStateChanged
import com.ralmefen.sip.ui.InitSupportVideoFragment
import com.ralmefen.sipintegration.model.SipEvent

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

interface CallPreviewContract {
    interface View : ApplicationMvpContract.View {
        fun showNetworkError()

        fun hideNetworkError()

        fun showIncomingCall()

        fun updateName(name: String)

        fun showToast(message: String?)

        fun updateInPreviewViewSize()

        fun updateLocalViewSize(height: Int, width: Int)

        fun updateRemoteViewSize(height: Int, width: Int)

        /**
         * Takes a decoded Bitmap, the same type listenToMjpegByConnection emits, while
         * updateRemoteView takes a String, the same type the screenshot streams emit.
         */
        fun updateLocalView(bitmap: Bitmap)

        fun updateRemoteView(url: String)

        fun stopImageLoad()

        fun changeCallButtonsState(enabled: Boolean)

        fun changeOpenGateOne(open: Boolean)

        fun changeOpenGateTwo(open: Boolean)

        fun changeMute(mute: Boolean)

        fun updateCallStatus(callStatus: CallStatus?)

        fun updateCallActions(callAction: CallAction?)

        fun updatePreviewState(previewState: PreviewState?)

        fun pendingCall()

        fun pendingOpenGateOne()

        fun pendingOpenGateTwo()

        fun pendingAcceptCall()

        fun pendingCancelCall()

        fun enableMakeCallButton()

        fun enableCallActionButtons()

        fun enableCancelCallButton()

        fun showCallError()

        fun isCallPreviewResumed(): Boolean

        fun setGlRendererActive()

        /**
         * Nullable, so a caller must handle a View that has no video fragment to give.
         */
        fun provideVideoFragment(): InitSupportVideoFragment?

        val callStatusSubject: Subject<CallStatus>

        /**
         * Being Subjects, these three are both sinks and streams: code can push new values with
         * onNext and also subscribe to changes.
         */
        val callActionsSubject: Subject<CallAction>

        val previewStateSubject: Subject<PreviewState>

        fun getContext(): Context
    }

    interface Presenter : ApplicationMvpContract.Presenter<View> {

        fun startPreview()

        fun stopPreview()

        fun clearReturnToMainView()

        fun stopIncomingCall()

        fun stopACall()

        fun stopACallCounter()

        fun cancelNotification(deviceId: String?)

        fun loadCurrentHardwareInfo(): Observable<HardwareInfo>

        fun muteCall(mute: Boolean)

        fun setupDeviceData(device: Device?)

        fun setupIncomingCallData(incomingCallData: IncomingCall?)

        fun onRestoreState(savedInstanceState: Bundle?)

        fun onSaveState(outState: Bundle?)

        fun stopWatchdogs(stop: Boolean)

        fun isOldAdrenoRenderer(): Boolean

        fun isReturnToMainView(): Observable<Boolean>

        /**
         * Returns a non-null CallStatus and CallState, unlike the nullable getters of the same
         * names on Model.
         */
        fun getCallStatus(): CallStatus

        fun getMute(): Boolean

        fun setCallStatus(callStatus: CallStatus?)

        fun setMute(mute: Boolean)

        fun getCallState(): CallState

        fun setCallState(callState: CallState?)

        /**
         * Bundle keys for onSaveState and onRestoreState, reachable as Presenter.EXTRA_... because
         * the companion members are exposed on the interface. Each value equals its own constant
         * name.
         */
        companion object Extras {
            const val EXTRA_CURRENT_PREVIEW_STATE = "EXTRA_CURRENT_PREVIEW_STATE"
            const val EXTRA_CURRENT_CALL_STATUS = "EXTRA_CURRENT_CALL_STATUS"
            const val EXTRA_CURRENT_CALL_STATE = "EXTRA_CURRENT_CALL_STATE"
            const val EXTRA_CURRENT_CALL_ACTION = "EXTRA_CURRENT_CALL_ACTION"
        }
    }

    interface Model : ApplicationMvpContract.Model {
        fun stopMjpegStream()

        /**
         * Safe-call makes an unset device yield null, which never equals the non-null deviceId, so
         * the result is false when getDevice() returns null.
         */
        fun isThisDevice(deviceId: String): Boolean {
            return getDevice()?.id == deviceId
        }

        fun isNotIncomingCall(): Boolean {
            return !isIncomingCall()
        }

        fun listenToGateOneEvent(): Observable<RelayStateChanged>

        fun listenToGateTwoEvent(): Observable<RelayStateChanged>

        fun listenToMjpegByConnection(): Observable<Bitmap>

        fun listenToScreenshotsByConnection(): Observable<String>

        fun listenToScreenshots(): Observable<String>

        fun listenToLocalConnectionChange(): Observable<Boolean>

        fun listenToSipEvent(): Observable<SipEvent>

        fun listenToIncomingCall(): Observable<IncomingCall>

        fun listenToIncomingCallReject(): Observable<IncomingCall>

        /**
         * An incoming call exists exactly when getIncomingCallData() is non-null, so
         * isNotIncomingCall turns true once that data is set to null.
         */
        fun isIncomingCall(): Boolean {
            return getIncomingCallData() != null
        }

        fun loadCurrentHardwareInfo(): Observable<HardwareInfo>

        fun openGateOne(): Observable<Boolean>

        fun openGateTwo(): Observable<Boolean>

        fun getIncomingCallData(): IncomingCall?

        fun setIncomingCallData(incomingCallData: IncomingCall?)

        fun clearIncomingCallData()

        fun mute(mute: Boolean): Observable<Boolean>

        /**
         * Command Subjects take input through onNext: callSubject takes a String and the others
         * take only Unit. The matching *ResponseSubject streams report the Boolean result, and
         * terminateCallResponseSubject alone is a Subject, so it can also be pushed into.
         */
        fun terminateCallSubject(): Subject<Unit>

        fun callSubject(): Subject<String>

        fun acceptCallSubject(): Subject<Unit>

        fun rejectCallSubject(): Subject<Unit>

        fun terminateCallResponseSubject(): Subject<Boolean>

        fun callResponseSubject(): Observable<Boolean>

        fun muteResponseSubject(): Observable<Boolean>

        fun acceptCallResponseSubject(): Observable<Boolean>

        fun rejectCallResponseSubject(): Observable<Boolean>

        // Emits once after 30 seconds
        fun errorCounter(): Observable<Unit> {
            // The Observable is cold, so each subscriber starts its own 30-second timer, which
            // RxJava's delay runs on the computation scheduler by default. Disposing before then
            // cancels the emission, and after the single Unit the stream completes.
            return Observable.just(Unit).delay(30, TimeUnit.SECONDS)
        }

        // Emits once after 5 seconds
        fun stopACallCounter(): Observable<Unit> {
            // Works like errorCounter but with a 5-second delay. Subscribing twice starts two
            // separate timers.
            return Observable.just(Unit).delay(5, TimeUnit.SECONDS)
        }

        fun incomingCallIsRejected(): Observable<Boolean>

        fun clearIncomingCallIsRejected()

        fun calculatePreviewState(): Observable<PreviewState>

        fun stopScreenshots(): Observable<Boolean>

        fun getDevice(): Device?

        fun setDevice(device: Device?)

        fun getPreviewState(): PreviewState?

        fun setPreviewState(previewState: PreviewState?)

        fun getCallStatus(): CallStatus?

        fun setCallStatus(callStatus: CallStatus?)

        /**
         * Model stores call status, state and action as nullable values, so a null here means
         * nothing has been set.
         */
        fun getCallState(): CallState?

        fun setCallState(callState: CallState?)

        fun getCallAction(): CallAction?

        fun setCallAction(callAction: CallAction?)
    }
}
