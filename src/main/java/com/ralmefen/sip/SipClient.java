/*
 * Gives app code a SIP client on top of the shared LinphoneCore. connect listens for an
 * initialization broadcast and starts LinphoneService if it is not ready. That broadcast makes
 * initLinphone replace the core's accounts with one TLS account from the SipConfiguration and
 * refresh registration, and then listeners get onInitialized. The lc field is set only in
 * initLinphone, so the call-control and audio methods need that broadcast to have arrived first.
 * Registration and call events from the core are relayed to every SipEventListener, each over a
 * copy of the listener list.
 */
package com.ralmefen.sip;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;

import com.ralmefen.sip.model.SipAudioConfiguration;
import com.ralmefen.sip.model.SipCall;
import com.ralmefen.sip.model.SipCallConfiguration;
import com.ralmefen.sip.model.SipConfig;
import com.ralmefen.sip.model.SipConfiguration;
import com.ralmefen.sip.service.LinphoneService;
import com.ralmefen.sip.util.AccountBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneAuthInfo;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.Reason;

import timber.log.Timber;

public class SipClient extends LinphoneCoreListenerBase {

    /**
     * Registration expiry in seconds, passed to the account builder as a string.
     */
    private static final String SESSION_EXPIRE_IN_SECONDS = "60";

    private Context context;
    private SipConfig sipConfig;
    private SipConfiguration configuration;
    private LinphoneCore lc;
    /**
     * A plain ArrayList; notifications iterate over copies, so a listener may add or remove
     * listeners during a callback.
     */
    private List<SipEventListener> eventListeners = new ArrayList<>();
    /**
     * While disconnect removes listeners through its iterator, add and remove calls are ignored so
     * the list is not changed during that iteration.
     */
    private boolean isDisconnecting = false;
    /**
     * The user's speaker choice, applied again when a call is placed or accepted.
     */
    private Boolean loudSpeakerEnabled = false;

    public SipClient(Context context, SipConfig sipConfig) {
        this.context = context;
        this.sipConfig = sipConfig;
    }

    @RequiresPermission(allOf = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_PHONE_STATE
    })
    public void connect(final SipConfiguration configuration) {
        Timber.d("connect");

        this.configuration = configuration;

        // Only this broadcast triggers initLinphone. If the service is already ready, nothing is
        // started and initialization waits for the broadcast.
        context.registerReceiver(broadcastReceiver, new IntentFilter("com.ralmefen.intercom.sip.ACTION_INITALIZED"));

        if (!LinphoneService.isReady()) {
            Timber.d("start service");

            Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, LinphoneService.class);
            intent.putExtra("extra-sip-cert-config", sipConfig);
            // From Android O, a service started from the background must be started as a
            // foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public void disconnect() {
        Timber.d("disconnect");

        isDisconnecting = true;
        // Unregistering fails with an exception if connect was never called.
        context.unregisterReceiver(broadcastReceiver);
        context.stopService(new Intent(Intent.ACTION_MAIN).setClass(context, LinphoneService.class));
        // Each listener gets onDisconnected and is then removed, so the list ends empty.
        for (final Iterator<SipEventListener> iter = eventListeners.iterator(); iter.hasNext(); ) {
            (iter.next()).onDisconnected();
            iter.remove();
        }
        isDisconnecting = false;
    }

    private void initLinphone() {
        Timber.d("initLinphone");

        // Relies on the manager being live when the broadcast arrives.
        lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        lc.addListener(this);
        for (LinphoneAuthInfo authInfo : lc.getAuthInfosList()) {
            Timber.d("AuthInfo: " + authInfo.getUserId() + " " + authInfo.getUsername());
        }
        // Clearing first leaves only the single account built below, even when initialization runs
        // more than once.
        lc.clearAuthInfos();
        lc.clearProxyConfigs();

        final AccountBuilder builder = new AccountBuilder(LinphoneManager.getLc());
        // The uuid becomes the SIP username and userName becomes the auth user id; the domain is
        // also used as the realm.
        builder.setUsername(configuration.uuid);
        builder.setUserId(configuration.userName);
        builder.setPassword(configuration.password);
        builder.setDomain(configuration.domain);
        builder.setRealm(configuration.domain);
        builder.setTransport(LinphoneAddress.TransportType.LinphoneTransportTls);
        builder.setProxy(configuration.proxy);
        builder.setExpires(SESSION_EXPIRE_IN_SECONDS);
        builder.setOutboundProxyEnabled(true);
        try {
            builder.saveNewAccount();
        } catch (LinphoneCoreException e) {
            Timber.e(e);
            // With no account there is nothing to register, and listeners learn that it failed.
            registrationState(lc, null, LinphoneCore.RegistrationState.RegistrationFailed, e.getMessage());
            return;
        }
        // Asks the core to register again now with the new account.
        lc.refreshRegisters();
    }

    @NonNull
    public SipCall call(final SipCallConfiguration configuration) {


        LinphoneManager.getLc().enableSpeaker(loudSpeakerEnabled);

        String phoneNumber = configuration.address;
        LinphoneAddress address = null;
        LinphoneProxyConfig lpc = LinphoneManager.getLc().getDefaultProxyConfig();
        if (lpc != null) {
            phoneNumber = lpc.normalizePhoneNumber(phoneNumber);
        }
        try {
            // If this throws, the address is reported as invalid and no invite is sent.
            address = LinphoneManager.getLc().interpretUrl(phoneNumber);
        } catch (LinphoneCoreException e) {
            Timber.e(e);
            throw new IllegalArgumentException("Invalid address: " + phoneNumber, e);
        }

        // Uses the lc field, so initLinphone must have run.
        LinphoneCallParams params = lc.createCallParams(null);
        params.setVideoEnabled(true);
        params.setMediaEnctyption(LinphoneCore.MediaEncryption.SRTP);


        try {
            final LinphoneCall call = lc.inviteAddressWithParams(address, params);
            return new SipCall(call);

        } catch (LinphoneCoreException e) {
            Timber.e(e);
            throw new IllegalStateException(e);
        }
    }

    public SipCall getCurrentCall() {
        return new SipCall(LinphoneManager.getLc().getCurrentCall());
    }

    public void acceptCall(final SipCall call) {

        // The call is accepted with video received but not sent. If no params can be made, the
        // call is still accepted with null params, and the boolean result is ignored.
        LinphoneCallParams params = LinphoneManager.getLc().createCallParams(call.getLinphoneCall());

        if (params != null) {
            params.setVideoEnabled(true);
            params.setVideoDirection(LinphoneCore.MediaDirection.RecvOnly);
        } else {
            Timber.e("Could not create call params for call");
        }

        LinphoneManager.getInstance().acceptCallWithParams(call.getLinphoneCall(),  params);
        // The speaker is set again after accepting, so the stored choice applies to the answered
        // call.
        LinphoneManager.getLc().enableSpeaker(loudSpeakerEnabled);
    }

    /**
     * terminateCall, declineCall, pauseCall and resumeCall each skip a null call and need lc to be
     * set.
     */
    public void terminateCall(SipCall sipCall) {
        if (sipCall != null) {
            lc.terminateCall(sipCall.getLinphoneCall());
        }
    }

    public void declineCall(SipCall call) {
        if (call != null) {
            // Declines with the Busy reason.
            lc.declineCall(call.getLinphoneCall(), Reason.Busy);
        }
    }

    public void pauseCall(SipCall call) {
        if (call != null) {
            lc.pauseCall(call.getLinphoneCall());
        }
    }

    public void resumeCall(SipCall call) {
        if (call != null) {
            lc.resumeCall(call.getLinphoneCall());
        }
    }

    /**
     * A null field leaves that setting unchanged. micEnabled true unmutes, and the speaker value
     * is stored for later calls.
     */
    public void changeAudioConfiguration(SipAudioConfiguration audioConfiguration) {
        if (audioConfiguration != null) {
            if (audioConfiguration.micEnabled != null) {
                lc.muteMic(!audioConfiguration.micEnabled);
            }
            if (audioConfiguration.speakerEnabled != null) {
                loudSpeakerEnabled = audioConfiguration.speakerEnabled;
                lc.enableSpeaker(audioConfiguration.speakerEnabled);
            }
        }
    }

    /**
     * Builds a snapshot from the core's current mute and speaker state.
     */
    public SipAudioConfiguration currentAudioConfiguration() {
        return new SipAudioConfiguration.Builder()
                .micEnabled(!lc.isMicMuted())
                .speakerEnabled(lc.isSpeakerEnabled())
                .build();
    }

    /**
     * The intent's contents are ignored; initLinphone finishes before any listener hears
     * onInitialized.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            initLinphone();
            for (final SipEventListener eventListener : new ArrayList<>(eventListeners)) {
                eventListener.onInitialized();
            }
        }
    };

    /**
     * Ignored while disconnect is running.
     */
    public void addEventListener(final SipEventListener listener) {
        Timber.d("addEventListener");
        if (!isDisconnecting) {
            eventListeners.add(listener);
        }
    }

    public void removeEventListener(final SipEventListener listener) {
        Timber.d("removeEventListener");
        if (!isDisconnecting) {
            eventListeners.remove(listener);
        }
    }

    @Override
    public void registrationState(final LinphoneCore lc, final LinphoneProxyConfig proxy, final LinphoneCore.RegistrationState state, final String message) {
        Timber.d("registrationState: "+state);
        for (final SipEventListener eventListener : new ArrayList<>(eventListeners)) {
            eventListener.onRegisterStatusChanged(state);
        }
    }

    @Override
    public void callState(final LinphoneCore lc, final LinphoneCall call, final LinphoneCall.State cstate,final String message) {
        Timber.d("callState: %s",cstate);

        // The error reason is only logged; every state, error or not, goes to the listeners below.
        if (call.getErrorInfo() != null) {
            if (call.getErrorInfo().getReason() == Reason.Declined) {
                Timber.d("Reason -> declined");
            } else if (call.getErrorInfo().getReason() == Reason.NotFound) {
                Timber.d("Reason -> not found");
            } else if (call.getErrorInfo().getReason() == Reason.Media) {
                Timber.d("Reason -> media");
            } else if (call.getErrorInfo().getReason() == Reason.Busy) {
                Timber.d("Reason -> busy");
            } else if (call.getErrorInfo().getReason() == Reason.ServerTimeout) {
                Timber.d("Reason -> timeout");
            } else if(message != null){
                Timber.d(" message -> %s",message);
            }
        }

       for (final SipEventListener eventListener : new ArrayList<>(eventListeners)) {
            // Each listener gets its own new SipCall wrapper for every event.
            eventListener.onCallStatusChanged(new SipCall(call));
       }
    }

}
