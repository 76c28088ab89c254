/*
 * Ends the active SIP call whenever the device's own phone call starts ringing or goes off-hook.
 * onResume registers a PhoneStateListener for call-state changes and onPause unregisters it. Each
 * ringing or off-hook event subscribes to the SIP client's current call. The watchdog then signals
 * SipCallManager to reject the call if it is still incoming, or to terminate it if its streams are
 * running.
 */
package com.ralmefen.intercom.watchdog

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.sip.SipCallManager
import com.ralmefen.intercom.watchdog.base.IWatchdog
import com.ralmefen.sip.model.SipCall
import com.ralmefen.sipintegration.RxSipClient
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.telephonyManager
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhoneCallStateWatchdog @Inject constructor(
    private val context: Context,
    private val sipClient: RxSipClient,
    private val sipCallManager: SipCallManager
) : IWatchdog {

    private val callListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)

            Timber.d("onCallStateChanged(state=$state, incomingNumber=$incomingNumber)")

            // Unknown state ids map to null and are skipped without logging the state.
            PhoneCallState.valueOfId(state)?.let {
                Timber.d("Phone call state emitted, $it")

                when (it) {
                    PhoneCallState.RINGING, PhoneCallState.OFFHOOK -> {
                        Timber.d("Sip call - reject")
                        rejectOrTerminateCall()
                    }
                    else -> Timber.d("Sip call - no action")
                }
            }

        }
    }

    private fun rejectOrTerminateCall() {
        // Each ringing or off-hook event opens its own subscription, which reads the call on the
        // cached scheduler and handles it on the main thread.
        sipClient.currentCall
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Timber.d("Sip call - state=${it.state}")

                    when (it.state) {
                        // A SIP call still ringing is rejected rather than terminated.
                        SipCall.State.INCOMING_RECEIVED -> {
                            sipCallManager.rejectCallSubject.onNext(Unit)
                        }

                        // Calls in any other state, such as outgoing or ended, are left untouched.
                        SipCall.State.STREAMS_RUNNING -> {
                            sipCallManager.terminateCallSubject.onNext(Unit)
                        }
                        else -> {
                        }
                    }
                })
    }


    override fun onResume() {
        // The same listener instance is passed in onPause, so LISTEN_NONE there unregisters
        // exactly this registration.
        provideManager().listen(callListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private fun provideManager(): TelephonyManager {
        return context.telephonyManager
    }

    override fun onPause() {
        provideManager().listen(callListener, PhoneStateListener.LISTEN_NONE)
    }
}
