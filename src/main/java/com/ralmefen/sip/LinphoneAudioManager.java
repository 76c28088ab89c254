/*
 * Keeps Android audio state in step with Linphone SIP calls. callState receives each call-state
 * change and, depending on the state, puts the AudioManager into communication mode or takes
 * transient focus on the voice-call stream. Once the last call ends and the phone is idle, it also
 * returns audio to normal mode on the earpiece. The audioFocused flag, shared with
 * requestAudioFocus, stops a granted focus from being requested again until the end-of-call branch
 * clears it.
 */
package com.ralmefen.sip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.linphone.core.CallDirection;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.mediastream.Log;
import org.linphone.mediastream.MediastreamerAndroidContext;
import org.linphone.mediastream.video.capture.hwconf.Hacks;

import timber.log.Timber;

public class LinphoneAudioManager
{
  private static final int LINPHONE_VOLUME_STREAM = AudioManager.STREAM_VOICE_CALL;

  private LinphoneCall ringingCall;

  private boolean audioFocused;
  private AudioManager audioManager;
  private LinphoneCore linphoneCore;
  private Context context;

  public LinphoneAudioManager(Context context, LinphoneCore linphoneCore)
  {
    this.context = context;
    this.linphoneCore = linphoneCore;

    audioManager = ((AudioManager) context.getSystemService( Context.AUDIO_SERVICE));
  }

  private void routeAudioToSpeakerHelper(boolean speakerOn)
  {
    linphoneCore.enableSpeaker(speakerOn);
  }

  public void routeAudioToSpeaker()
  {
    routeAudioToSpeakerHelper(true);
  }

  public void routeAudioToReceiver()
  {
    routeAudioToSpeakerHelper(false);
  }

  public void setAudioManagerInCallMode()
  {
    // Returns early when the mode is already set, so the several call states that invoke this
    // cause only one mode change.
    if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION)
    {
      Timber.w("[AudioManager] already in MODE_IN_COMMUNICATION, skipping...");
      return;
    }

    Timber.d("[AudioManager] Mode: MODE_IN_COMMUNICATION");

    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
  }

  private void requestAudioFocus(int stream)
  {
    // audioFocused is set only when the request is granted, so a denied request is tried again on
    // the next call.
    if (!audioFocused)
    {
      int focus = audioManager.requestAudioFocus(null, stream, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

      Log.d("Audio focus requested: " + (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "Granted" : "Denied"));

      if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        audioFocused = true;
    }
  }

  /**
   * Before API 15 the change is applied as Linphone playback gain. The new stream step is clamped
   * to 0..max and mapped to (step - max) * 4: for example, max 5, current 3 and i = 1 give step 4
   * and gain -4. From API 15 only the sign of i matters: the system stream moves down for a
   * negative i and up otherwise, with the volume UI shown.
   */
  public void adjustVolume(int i)
  {
    if (Build.VERSION.SDK_INT < 15)
    {
      int oldVolume = audioManager.getStreamVolume(LINPHONE_VOLUME_STREAM);
      int maxVolume = audioManager.getStreamMaxVolume(LINPHONE_VOLUME_STREAM);

      int nextVolume = oldVolume + i;

      if (nextVolume > maxVolume)
        nextVolume = maxVolume;

      if (nextVolume < 0)
        nextVolume = 0;

      linphoneCore.setPlaybackGain((nextVolume - maxVolume) * 4);
    } else
    {
      audioManager.adjustStreamVolume(LINPHONE_VOLUME_STREAM, i < 0 ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }
  }

  @SuppressLint("Wakelock")
  public void callState(LinphoneCore linphoneCore, LinphoneCall linphoneCall, LinphoneCall.State linphoneCallState, String s)
  {
    Timber.i("New call state [" + linphoneCallState + "]");

    // An incoming call that is not the current call and replaces another call returns here, which
    // skips all later handling of this state change.
    if (linphoneCallState == LinphoneCall.State.IncomingReceived
        && !linphoneCall.equals(linphoneCore.getCurrentCall()))
    {
      if (linphoneCall.getReplacedCall() != null)
      {
        return;
      }
    }
    else if (linphoneCallState == LinphoneCall.State.IncomingReceived
        || linphoneCallState == LinphoneCall.State.CallIncomingEarlyMedia)
    {
      if (linphoneCore.getCallsNb() == 1)
      {
        ringingCall = linphoneCall;
      }
    }

    // Connected is both for incoming & outgoing calls.
    if (linphoneCallState == LinphoneCall.State.Connected)
    {
      if (linphoneCore.getCallsNb() == 1)
      {
        if (linphoneCall.getDirection() == CallDirection.Incoming)
        {
          // When answered, switch to in-communication mode
          setAudioManagerInCallMode();

          audioManager.abandonAudioFocus(null);

          requestAudioFocus(LINPHONE_VOLUME_STREAM);
        }
      }

      // On devices that need software volume, every Connected state calls adjustVolume(0). Before
      // API 15, that call recomputes the Linphone gain from the current stream volume.
      if (Hacks.needSoftvolume())
      {
        Timber.w("Using soft volume audio hack");

        adjustVolume(0); // Synchronize
      }
    }

    if (linphoneCallState == LinphoneCall.State.CallEnd
        || linphoneCallState == LinphoneCall.State.Error)
    {
      // Release audio resources once no call is left
      if (linphoneCore.getCallsNb() == 0)
      {

        // The mode and routing reset depends on this context. When it is null, focus is still
        // released but the audio mode is left unchanged.
        Context activity = MediastreamerAndroidContext.getContext();

        if (audioFocused)
        {
          int res = audioManager.abandonAudioFocus(null);

          Timber.d("Audio focus released a bit later: " + (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "Granted" : "Denied"));

          audioFocused = false;
        }

        if (activity != null)
        {
          TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

          // The mode is reset only while the phone reports no cellular call, so the audio mode of
          // an ongoing phone call is not overwritten.
          if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE)
          {
            Timber.d("AudioManager: back to MODE_NORMAL");

            audioManager.setMode(AudioManager.MODE_NORMAL);

            Timber.d("All call terminated, routing back to earpiece");
            routeAudioToReceiver();
          }
        }
      }
    }

    // An outgoing call takes communication mode and audio focus as soon as it starts, while an
    // incoming call waits for Connected.
    if (linphoneCallState == LinphoneCall.State.OutgoingInit)
    {
      setAudioManagerInCallMode();

      // Request audio focus for the call
      requestAudioFocus(LINPHONE_VOLUME_STREAM);
    }

    // Applied again once media is flowing; setAudioManagerInCallMode does nothing if the mode is
    // already set.
    if (linphoneCallState == LinphoneCall.State.StreamsRunning)
    {
      setAudioManagerInCallMode();
    }
  }

}
