/*
 * Receives Firebase push intents, keeps only those whose device id contains "FGIC-", and turns
 * each one into an incoming-call announcement. handleIntent parses the extras into a
 * FirebaseIncomingCall and hands it to processMessage. processMessage waits on the stored current
 * group id. Only when the call's group matches and the call is active does it record an analytic
 * event, show a notification and publish the call on the application's incoming-call subject. SIP
 * setup from MainApplication runs in onCreate and again before each accepted message.
 */
package com.ralmefen.intercom.firebase.messaging

import android.content.Intent

import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.firebase.SIP_INCOMING_REMOTE_NOTIFICATION
import com.ralmefen.intercom.call.IncomingCallNotificationService
import com.ralmefen.intercom.call.RingtoneService
import com.ralmefen.intercom.model.FirebaseIncomingCall
import com.ralmefen.intercom.rx.createDefaultEmptyObservable
import com.ralmefen.sipintegration.RxSipClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.Observable
import io.reactivex.rxkotlin.blockingSubscribeBy
import io.reactivex.subjects.Subject

import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        initializeComponents()
    }

    /**
     * Called from onCreate and again in handleIntent, so MainApplication.initializeSip may run
     * more than once for one service instance.
     */
    private fun initializeComponents() = MainApplication.initializeSip(applicationContext)

    override fun handleIntent(intent: Intent?) {
        // The safe calls make this true only for a non-null intent with a non-null, empty bundle;
        // a null intent or null extras goes on to the device-id check.
        if (intent?.extras?.isEmpty == true) {
            Timber.i("Incoming call extras data is empty, call skipped")
            return
        }
        Timber.d("New intent handle, hashCode=${intent?.hashCode()}, intent=$intent, extras=${intent?.extras}")
        // The match ignores case, so an id such as "fgic-12" is accepted while "ABC-12" is
        // dropped; the extras are parsed here and parsed again for processing below.
        if (FirebaseIncomingCall.create(intent?.extras).deviceId.contains("FGIC-", ignoreCase = true).not()) {
            Timber.d("Incoming call is not from Intercom Device, call skipped")
            return
        }
        initializeComponents()
        processMessage(FirebaseIncomingCall.create(intent?.extras))
    }

    /**
     * Only logs; the call flow runs through handleIntent, and a null message or null data map
     * counts as size 0 and is skipped.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        val size = remoteMessage?.data?.size ?: 0
        if (size > 0) {
            Timber.d("New message received, hashCode=${remoteMessage?.hashCode()}, message=${buildMessageInfo(remoteMessage)}")
            remoteMessage?.let {
                Timber.d("Message id=${it.messageId}, from=${it.from}, to=${it.to}, type=${it.messageType}, collapse key=${it.collapseKey}, sent time=${it.sentTime}, ttl=${it.ttl}, data=${it.data}")
            }
        } else {
            Timber.d("Incoming call message data is empty, call skipped")
        }
    }

    private fun processMessage(call: FirebaseIncomingCall) =
            Timber.i("Processing incoming call: $call").let {
                // blockingSubscribeBy holds the calling thread until the group-id stream ends or
                // fails. For example, a stored group "A" with call.groupId "A" and an active call
                // runs the three actions once per emitted id; group "B" or an inactive call
                // triggers nothing. Errors are only logged.
                currentGroupId()
                        .filter { it == call.groupId }
                        .map { call }
                        .filter { it.isActive() }
                        .blockingSubscribeBy(onError = { Timber.e(it, "Processing message error") },
                                onNext = {
                                    provideAnalyticSubject().onNext(SIP_INCOMING_REMOTE_NOTIFICATION)
                                    showNotification(it)
                                    publishNewCall(it)
                                })
            }

    private fun provideSipClient(): RxSipClient = MainApplication.provideSipClient(applicationContext)
    private fun provideAnalyticSubject(): Subject<AnalyticData> = MainApplication.provideAnalyticSubject(applicationContext)
    private fun showNotification(data: FirebaseIncomingCall) = provideNotificationService().showFromFcm(data)
    private fun provideNotificationService(): IncomingCallNotificationService = MainApplication.provideNotificationService(applicationContext)
    private fun publishNewCall(call: FirebaseIncomingCall) = MainApplication.provideIncomingCallSubject(applicationContext).onNext(call)
    private fun provideRingtoneHelper(): RingtoneService = MainApplication.provideRingtoneHelper(this)
    /**
     * A failed group read is replaced by createDefaultEmptyObservable, so processMessage receives
     * that stream instead of the DAO's error.
     */
    private fun currentGroupId(): Observable<String> = MainApplication.provideGroupDao(applicationContext).readCurrentGroup().map { it.id }.onErrorResumeNext(createDefaultEmptyObservable())

    private companion object DataHelper {
        // With a null message, every field prints as null rather than throwing.
        fun buildMessageInfo(remoteMessage: RemoteMessage?): String =
                "RemoteMessage(" +
                        "messageId=${remoteMessage?.messageId}" +
                        "messageType=${remoteMessage?.messageType}" +
                        "from=${remoteMessage?.from}" +
                        "to=${remoteMessage?.to}" +
                        "ttl=${remoteMessage?.ttl}" +
                        "sentTime=${remoteMessage?.sentTime}" +
                        "data=${remoteMessage?.data}" +
                        "collapseKey=${remoteMessage?.collapseKey}" +
                        "notification=${remoteMessage?.notification}" +
                        ')'
    }
}
