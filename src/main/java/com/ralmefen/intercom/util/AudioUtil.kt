/*
 * Puts audio into in-call mode and mutes or unmutes the microphone, setting voice-call volume to
 * the minimum or maximum constant; the Observable form runs this on subscription, emits one result
 * and completes, or forwards an exception.
 */
package com.ralmefen.intercom.util

import android.content.Context
import android.media.AudioManager

import io.reactivex.Observable

private const val MAX_VALUE = 100
private const val MIN_VALUE = 0

/**
 * @param[context] cannot be null
 */
fun muteMicrophoneObservable(context: Context, mute: Boolean): Observable<Boolean>
{
    return Observable.create<Boolean> {

        try {
            it.onNext(muteMicrophone(context, mute))
            it.onComplete()
        } catch (e: Exception) {
            it.onError(e)
        }
    }
}

/**
 * @param[context] cannot be null
 */
fun muteMicrophone(context: Context, mute: Boolean): Boolean
{
    val audioManager: AudioManager? = getAudioManager(context)

    if (audioManager != null)
    {
        //Switch to in-call audio mode
        audioManager.mode = AudioManager.MODE_IN_CALL

        //Set voice call volume to minimum/maximum value
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, if (mute) MIN_VALUE else MAX_VALUE, 0)

        //Mute microphone
        audioManager.isMicrophoneMute = mute

        // The result is true only when the microphone reads as muted afterwards, so a successful
        // unmute also returns false.
        if (audioManager.isMicrophoneMute)
            return true
    }

    return false
}

private fun getAudioManager(context: Context): AudioManager?
{
    return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
