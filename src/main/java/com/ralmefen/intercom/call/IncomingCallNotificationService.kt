/*
 * Shows and cancels high-priority notifications for incoming calls that may arrive over both SIP
 * and FCM. Each show request compares the call with the cached record for its device and saves the
 * new record. It posts a notification only when no cached record has the same received date, so a
 * call delivered twice is shown once. Notification ids come from device ids, which ties show and
 * cancel together, and every request's device id is also published to listeners.
 */
package com.ralmefen.intercom.call

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import br.com.zalrario.pugnotification.extension.ImportanceType
import br.com.zalrario.pugnotification.extension.createNotificationChannel
import br.com.zalrario.pugnotification.notification.PugNotification

import com.ralmefen.cloudcommunication.internal.empty
import com.ralmefen.intercom.R
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.model.IncomingCallCached
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class IncomingCallNotificationService @Inject constructor(
        private val context: Context,
        private val dao: IncomingCallCachedDao,
        @Named("debug")
        private val debug: Boolean
) {

    /**
     * Because this is a PublishSubject, listeners get only the device ids emitted after they
     * subscribe; nothing is replayed.
     */
    private val notificationSubject: Subject<String> = PublishSubject.create()

    fun showFromSip(data: IncomingCall) {
        show(data, Util.NotificationOrigin.SIP)
    }

    fun showFromFcm(data: IncomingCall) {
        show(data, Util.NotificationOrigin.FCM)
    }

    private fun show(data: IncomingCall, origin: Util.NotificationOrigin) {
        Timber.d("Incoming call show preparation, origin=$origin, data=$data")
        // The filter keeps the cached record only if its receivedDate equals this call's, so
        // isEmpty yields true for a new call and false for a repeat; for example, an FCM push for
        // a call already shown from SIP yields false. The new record is saved in both cases before
        // the decision reaches onNext, and a read or save error is only logged and shows nothing.
        dao.read(data.deviceId)
                .filter { it.receivedDate.isEqual(data.receivedDate) }
                .isEmpty
                .map { it to IncomingCallCached.create(data) }
                .toObservable()
                .doOnNext { (it, cached) -> Timber.d("Incoming call($origin) not exists=$it, call=$cached") }
                .flatMap { (needToShow, cached) -> dao.save(cached.deviceId, cached).map { needToShow to cached } }
                .subscribeOn(ApplicationSchedulers.cached())
                .subscribeBy(
                        onError = { Timber.e(it, "Error - incoming call($origin)") },
                        onNext = { (needToShow, cached) ->
                            if (needToShow) {
                                Timber.d("Show - incoming call($origin)=$cached")
                                Util.show(context, cached, origin, debug)
                            }
                        }
                )
        // This runs right after subscribing, not after the lookup on the cached scheduler
        // finishes, and it runs for repeats too, so listeners hear of every request even when no
        // notification is posted.
        notificationSubject.onNext(data.deviceId)
    }

    /**
     * A null id cancels notification id 1, the same id that show uses for a null device id.
     */
    fun cancel(deviceId: String?) {
        Timber.d("Cancel notification for device id: $deviceId")
        Util.cancel(context, deviceId)
    }

    /**
     * Returns the subject itself rather than a read-only view.
     */
    fun listenToNotification(): Subject<String> {
        return notificationSubject
    }

    /**
     * Stateless helpers; the instance methods pass in the context and the debug flag.
     */
    private companion object Util {
        const val INCOMING_CALL_GROUP_KEY = "INCOMING_CALL_NOTIFICATION"
        const val INCOMING_CALL_NOTIFICATION_ID = 1

        /**
         * The channel is created on every show, before the notification is built. Because the
         * identifier comes from the device id, a later call from the same device replaces that
         * device's notification instead of adding another. Sound is set to an empty Uri, and
         * onlyAlertOnce limits alerts when an existing notification is updated.
         */
        fun show(context: Context, data: IncomingCall, origin: NotificationOrigin, debug: Boolean) {
            Timber.i("Show notification for call($origin): $data")

            val channelId = context.getString(R.string.default_notification_channel_id)
            PugNotification.with(context)
                    .createNotificationChannel(
                            channelId,
                            context.getString(R.string.messaging_notification_chanel_name),
                            String.empty(),
                            ImportanceType.IMPORTANCE_HIGH,
                            true
                    )
                    .load()
                    .notificationChannelId(channelId)
                    .identifier(buildId(data.deviceId))
                    .group(INCOMING_CALL_GROUP_KEY)
                    .priority(Notification.PRIORITY_MAX)
                    .title(buildTitle(context, data, origin, debug))
                    .message(getStringWithDeviceName(context, data, R.string.messaging_message_message))
                    .largeIcon(R.drawable.history_icon_call)
                    .smallIcon(R.drawable.ic_call)
                    .flags(23)
                    .click(buildPendingIntent(context, data))
                    .sound(Uri.EMPTY)
                    .autoCancel(true)
                    .onlyAlertOnce(true)
                    .simple()
                    .build()
        }

        // Device ids look like "FGIC-<number>"; the number offsets the base notification id.
        private fun buildId(deviceId: String?): Int =
                INCOMING_CALL_NOTIFICATION_ID + (deviceId?.replace("FGIC-", String.empty())?.toIntOrNull() ?: 0)

        /**
         * When debug is true, the origin name is appended after a space, giving the title plus "
         * SIP" or " FCM"; otherwise nothing is added.
         */
        private fun buildTitle(context: Context, data: IncomingCall, origin: NotificationOrigin, debug: Boolean) =
                getStringWithDeviceName(context, data, R.string.messaging_message_title).plus(if (debug) String.format(" %s", origin) else String.empty())

        /**
         * The call's displayName fills the string resource's format argument.
         */
        private fun getStringWithDeviceName(context: Context, data: IncomingCall, stringResId: Int): String =
                context.getString(stringResId, data.displayName)

        private fun buildPendingIntent(context: Context, data: IncomingCall): PendingIntent {
            val intent = Intent(context, CallPreviewActivity::class.java)
            // SINGLE_TOP delivers the intent to a CallPreviewActivity already at the top instead
            // of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtras(CallPreviewActivity.buildPreviewActivityBundle(data))

            // The request code is the device's notification id, and extras are ignored when
            // matching intents. Each device's notification therefore has its own PendingIntent,
            // and FLAG_UPDATE_CURRENT gives it that device's latest call extras.
            return PendingIntent.getActivity(context, buildId(data.deviceId), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        /**
         * Uses the same id rule as show: "FGIC-12" gives 1 + 12 = 13, and a non-numeric suffix
         * gives 1. It therefore removes the notification posted for that device id.
         */
        fun cancel(context: Context, deviceId: String?) {
            PugNotification.with(context).cancel(buildId(deviceId))
        }

        /**
         * Used only in log messages and in the title suffix shown when debug is true.
         */
        enum class NotificationOrigin {
            SIP,
            FCM
        }

    }


}
