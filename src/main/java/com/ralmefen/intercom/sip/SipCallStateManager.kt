/*
 * Singleton holder for the most recently rejected incoming call, written by the event bus and
 * queried by device id to tell whether a call matches it.
 */
package com.ralmefen.intercom.sip

import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.model.defaultIncomingCall

import io.reactivex.Observable

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SipCallStateManager @Inject constructor() {

    //Last rejected incoming call, the default call when none is rejected
    val lastRejectedCall = AtomicReference<IncomingCall>(defaultIncomingCall)

    /**
     * The reference is read once when this is called, so the emitted value is a snapshot that
     * later changes don't affect.
     */
    fun incomingCallIsRejected(deviceId: String): Observable<Boolean> =
        Observable.just(lastRejectedCall.get().deviceId == deviceId)

    /**
     * Restores the same default state the event bus sets when a new incoming call arrives.
     */
    fun clear() {
        lastRejectedCall.set(defaultIncomingCall)
    }
}
