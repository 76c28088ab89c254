/*
 * Plays the incoming-call ringtone through the Ringtone interface by wrapping an Android Ringtone,
 * with start and stop forwarded to play and stop. The factory chooses the sound and sets its audio
 * attributes before wrapping it, so callers get a ringtone ready to start.
 */
package com.ralmefen.intercom.call

import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri

import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.R

class IncomingCallRingtone(private val ringtone: android.media.Ringtone) : Ringtone {

    override fun start() {
        ringtone.play()
    }

    override fun stop() {
        ringtone.stop()
    }

    companion object Factory {
        fun create(context: Context): Ringtone {
            // A build-time flag selects the system default ringtone. When that flag is not true,
            // the bundled raw call sound is used instead, addressed by an android.resource URI
            // built from the package name and the resource id.
            val ringtone = RingtoneManager.getRingtone(context, if (BuildConfig.SIP_USE_SYSTEM_RINGTONE == true) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) else Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.raw.call}"))
            // The attributes are set before any play call. The legacy stream type routes the sound
            // on the ring stream, so it follows that stream's volume.
            ringtone.audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .build()
            return IncomingCallRingtone(ringtone)
        }
    }
}
