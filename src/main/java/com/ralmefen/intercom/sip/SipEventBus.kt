/*
 * Event bus that publishes incoming and released calls and keeps the state manager's last-rejected
 * call in step with them. A new incoming call resets the stored call to the default, while a
 * released call is stored as the last rejected one.
 */
package com.ralmefen.intercom.sip

import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.model.defaultIncomingCall

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SipEventBus @Inject constructor(private val sipCallStateManager: SipCallStateManager) {

    /**
     * PublishSubject delivers only to current subscribers, so a subscriber misses events emitted
     * before it attaches.
     */
    val incomingCallSubject: Subject<IncomingCall> = PublishSubject.create<IncomingCall>()
    val incomingCallReleasedSubject: Subject<IncomingCall> = PublishSubject.create<IncomingCall>()

    /**
     * Subscribed at construction so the state manager is updated on every emission, whoever else
     * listens.
     */
    init {
        incomingCallSubject.subscribeBy(onNext = {
            Timber.d("Last call reject erase")
            changeLastRejectionState(defaultIncomingCall)
        })

        incomingCallReleasedSubject.subscribeBy(onNext = {
            Timber.d("Last call reject set: $it")

            changeLastRejectionState(it)
        })
    }

    private fun changeLastRejectionState(incomingCall: IncomingCall) {
        sipCallStateManager.lastRejectedCall.set(incomingCall)
    }
}
