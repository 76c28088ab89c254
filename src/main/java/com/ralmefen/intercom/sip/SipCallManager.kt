/*
 * Runs SIP call actions as reactive pipelines. Callers push requests into the public request
 * subjects, and the init block sends each request to an action method whose Boolean result is
 * republished on the matching response subject. Every action method wraps an RxSipClient operation
 * and logs failures with Timber. It then replaces those failures with DEFAULT_ERROR_OBSERVABLE, so
 * errors come back through the same response path. Call and accept requests wait one second before
 * running; the rest run when they arrive.
 */
package com.ralmefen.intercom.sip

import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_ERROR_OBSERVABLE
import com.ralmefen.sip.LinphoneManager
import com.ralmefen.sip.model.SipAudioConfiguration
import com.ralmefen.sip.model.SipCallConfiguration
import com.ralmefen.sipintegration.RxSipClient
import com.ralmefen.sipintegration.model.SipEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.linphone.core.Reason
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injection point shares these subjects, so each response reaches all
 * current subscribers of that response subject, not only the one that sent the request.
 */
@Singleton
class SipCallManager @Inject constructor(private val client: RxSipClient) {

    /**
     * These are PublishSubjects, so a response is lost for anyone who subscribes after it is
     * emitted; subscribe to the response subject before pushing the request.
     */
    val callSubject: Subject<String> = PublishSubject.create()
    val callResponseSubject: Subject<Boolean> = PublishSubject.create()

    val acceptCallSubject: Subject<Unit> = PublishSubject.create()
    val acceptCallResponseSubject: Subject<Boolean> = PublishSubject.create()

    val rejectCallSubject: Subject<Unit> = PublishSubject.create()
    val rejectCallResponseSubject: Subject<Boolean> = PublishSubject.create()

    val terminateCallSubject: Subject<Unit> = PublishSubject.create()
    val terminateCallResponseSubject: Subject<Boolean> = PublishSubject.create()

    val muteCallSubject: Subject<Boolean> = PublishSubject.create()
    val muteCallResponseSubject: Subject<Boolean> = PublishSubject.create()

    /**
     * Each chain subscribes its response subject directly, so a terminal error or completion
     * reaching the end of a chain would also end that response subject. Because flatMap runs
     * overlapping requests concurrently, their responses can arrive in any order.
     */
    init {
        // Each pushed address is held one second before dialing; two addresses pushed together
        // both dial, one second later.
        callSubject
                .delay(1, TimeUnit.SECONDS)
                .flatMap { call(it) }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(callResponseSubject)

        acceptCallSubject
                .delay(1, TimeUnit.SECONDS)
                .flatMap { acceptCall() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(acceptCallResponseSubject)

        // Unlike call and accept, reject and terminate run without a delay.
        rejectCallSubject
                .flatMap { rejectCall() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(rejectCallResponseSubject)

        terminateCallSubject
                .flatMap { terminateCall() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(terminateCallResponseSubject)

        // The pushed Boolean means "mute" when true and is passed straight to mute.
        muteCallSubject
                .flatMap { mute(it) }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe(muteCallResponseSubject)
    }

    fun call(address: String): Observable<Boolean> {
        // Every value the client emits for this call is mapped to true, so success means "the
        // client emitted", not a particular call state.
        val configuration = SipCallConfiguration.Builder().apply { address(address) }.build()
        return client.call(configuration)
                .map { true }
                .doOnError {
                    Timber.e(it, "Sip call [$address] error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    fun acceptCall(): Observable<Boolean> {
        // If getCurrentCall emits nothing, nothing is accepted and the response subject receives
        // nothing.
        return client.getCurrentCall()
                .flatMap {
                    client.acceptCall(it)
                }
                .map { true }
                .doOnError {
                    Timber.e(it, "Sip accept call error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    fun rejectCall(): Observable<Boolean> {
        return client.getCurrentCall()
                .flatMap {
                    // The call emitted by getCurrentCall is not used here; the decline goes
                    // through LinphoneManager's own current call instead.
                    Observable.create<Boolean> { emitter ->
                        try {
                            // Exceptions thrown here are routed into onError, so they reach the
                            // same logging and fallback path as client errors.
                            LinphoneManager.getLc().declineCall(LinphoneManager.getLc().currentCall, Reason.Busy)
                            emitter.onNext(true)
                            emitter.onComplete()
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }
                }
                .map { true }
                .doOnError {
                    Timber.e(it, "Sip reject call error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    fun terminateCall(): Observable<Boolean> {
        return client.getCurrentCall()
                .flatMap {
                    client.terminateCall(it)
                }
                .map { true }
                .doOnError {
                    Timber.e(it, "Sip terminate call error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    /**
     * pauseCall and resumeCall have no request subjects, so callers subscribe to them directly.
     */
    fun pauseCall(): Observable<Boolean> {
        return client.getCurrentCall()
                .flatMap {
                    client.pauseCall(it)
                }
                .map { true }
                .doOnError {
                    Timber.e(it, "Sip pause call error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    fun resumeCall(): Observable<Boolean> {
        return client.getCurrentCall()
                .flatMap {
                    client.resumeCall(it)
                }
                .map { true }
                .doOnError {
                    Timber.e(it, "Sip resume call error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    fun mute(isMuted: Boolean): Observable<Boolean> {
        // The microphone is turned off when muting, and the speaker is turned on in both cases.
        val configuration = SipAudioConfiguration.Builder().apply {
            micEnabled(!isMuted)
            speakerEnabled(true)
        }.build()
        return client.changeAudioConfiguration(configuration)
                .flatMap {
                    client.currentAudioConfiguration()
                            .map { !it.micEnabled }
                }
                .doOnError {
                    Timber.e(it, "Sip mute call error")
                }
                .onErrorResumeNext(DEFAULT_ERROR_OBSERVABLE as Observable<Boolean>)
    }

    /**
     * Forwards the client's event stream unchanged.
     */
    fun listenToEvents(): Observable<SipEvent> =
            client.listen()
}
