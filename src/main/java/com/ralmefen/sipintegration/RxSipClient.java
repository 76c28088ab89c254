/*
 * Wraps the listener-based SipClient in RxJava Observables, so each operation's work runs per
 * subscription rather than when the method is called. The connect and disconnect streams add a
 * listener and finish when the matching registration state arrives, while listen forwards every
 * event until disposal or disconnection. The call, accept and isInitialized streams first check
 * through LinphoneManager that the manager and its core exist, and report which one is missing as
 * a distinct exception. The context is used only for permission checks.
 */
package com.ralmefen.sipintegration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.ralmefen.sip.LinphoneManager;
import com.ralmefen.sip.SipClient;
import com.ralmefen.sip.SipEventListener;
import com.ralmefen.sip.SipEventListenerAdapter;
import com.ralmefen.sip.model.SipAudioConfiguration;
import com.ralmefen.sip.model.SipCall;
import com.ralmefen.sip.model.SipCallConfiguration;
import com.ralmefen.sip.model.SipConfiguration;
import com.ralmefen.sipintegration.exception.AcceptCallInitializationException;
import com.ralmefen.sipintegration.exception.CallInitializationException;
import com.ralmefen.sipintegration.exception.CallNotFoundException;
import com.ralmefen.sipintegration.exception.LinphoneCoreInitializationException;
import com.ralmefen.sipintegration.exception.LinphoneManagerInitializationException;
import com.ralmefen.sipintegration.exception.PermissionsNotGrantedException;
import com.ralmefen.sipintegration.exception.RegistrationFailedException;
import com.ralmefen.sipintegration.model.SipEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Cancellable;

import org.linphone.core.LinphoneCore;

public class RxSipClient {

    /**
     * Listeners added by connect, disconnect and listen are registered on this client.
     */
    private SipClient sipClient;

    private Context context;

    public RxSipClient(Context context, SipClient sipClient){
        this.context = context;
        this.sipClient = sipClient;
    }

    /**
     * Emits true and completes on RegistrationOk, and errors on RegistrationFailed. Other
     * registration states are ignored, so the stream stays open until one of those two arrives.
     */
    public Observable<Boolean> connect(final SipConfiguration configuration) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Boolean> emitter) {
                final SipEventListener listener = new SipEventListenerAdapter() {
                    @Override
                    public void onRegisterStatusChanged(LinphoneCore.RegistrationState registrationState) {
                        if (registrationState == LinphoneCore.RegistrationState.RegistrationOk) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        } else if (registrationState == LinphoneCore.RegistrationState.RegistrationFailed) {
                            emitter.onError(new RegistrationFailedException());
                        }
                    }
                };
                // The listener is in place before connect runs, so any state change that connect
                // triggers reaches it.
                sipClient.addEventListener(listener);
                boolean continueExecution = true;
                // Stops at the first missing permission. For example, if RECORD_AUDIO is granted
                // but MODIFY_AUDIO_SETTINGS is not, the error names MODIFY_AUDIO_SETTINGS and
                // connect is never called.
                for (String permission : getRequiredPermissions()) {
                    if (ActivityCompat.checkSelfPermission(context, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        emitter.onError(new PermissionsNotGrantedException(permission + " not granted"));
                        continueExecution = false;
                        // only one error may be delivered to the emitter
                        break;
                    }
                }
                if (continueExecution) {
                    sipClient.connect(configuration);
                }
                // If the emitter has already terminated, for example through the permission error,
                // RxJava runs this cancellable at once and the listener is removed immediately.
                // Otherwise it is removed on disposal or completion.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        sipClient.removeEventListener(listener);
                    }
                });
            }
        });
    }

    /**
     * Emits true and completes only on RegistrationCleared. Exceptions from adding the listener or
     * from disconnecting become onError. Unlike connect, no cancellable is set here.
     */
    public Observable<Boolean> disconnect() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Boolean> emitter) {
                try {
                    final SipEventListenerAdapter listener = new SipEventListenerAdapter() {
                        @Override
                        public void onRegisterStatusChanged(LinphoneCore.RegistrationState state){
                            if (state == LinphoneCore.RegistrationState.RegistrationCleared) {
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        }
                    };
                    sipClient.addEventListener(listener);
                    sipClient.disconnect();
                } catch (Exception e){
                    emitter.onError(e);
                }
            }
        });

    }

    /**
     * Places the call only when both the manager and its core exist. A failure inside
     * sipClient.call is wrapped in CallInitializationException, while the outer catch passes any
     * other exception through unchanged.
     */
    public Observable<SipCall> call(final SipCallConfiguration callConfiguration) {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    if (initialized()) {
                        try {
                            emitter.onNext(sipClient.call(callConfiguration));
                            emitter.onComplete();
                        } catch (Exception e){
                            emitter.onError(new CallInitializationException(e));
                        }
                    } else if (!LinphoneManager.isInstanciated()) {
                        emitter.onError(new LinphoneManagerInitializationException());
                    } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() == null) {
                        emitter.onError(new LinphoneCoreInitializationException());
                    }
                } catch (Exception e){
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * The core is looked up only after isInstanciated returns true, because the && operator
     * short-circuits.
     */
    private boolean initialized() {
        return LinphoneManager.isInstanciated()
                && LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null;
    }

    /**
     * Emits a new SipCall built from the current call's LinphoneCall. If that LinphoneCall is
     * null, the stream errors with CallNotFoundException. If getCurrentCall itself returns null,
     * the resulting exception reaches onError through the catch.
     */
    public Observable<SipCall> getCurrentCall() {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    if (sipClient.getCurrentCall().getLinphoneCall() != null) {
                        emitter.onNext(new SipCall(sipClient.getCurrentCall().getLinphoneCall()));
                        emitter.onComplete();
                    } else {
                        emitter.onError(new CallNotFoundException());
                    }
                } catch (Exception e){
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Every exception, including any thrown by the manager checks, is wrapped in
     * AcceptCallInitializationException.
     */
    public Observable<SipCall> acceptCall(final SipCall callProxy) {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    if (initialized()) {
                        sipClient.acceptCall(callProxy);
                        // The emitted value is a new SipCall around the same LinphoneCall, not the
                        // callProxy that was passed in.
                        emitter.onNext(new SipCall(callProxy.getLinphoneCall()));
                        emitter.onComplete();
                    } else if (!LinphoneManager.isInstanciated()) {
                        emitter.onError(new LinphoneManagerInitializationException());
                    } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() == null) {
                        emitter.onError(new LinphoneCoreInitializationException());
                    }
                } catch (Exception e){
                    emitter.onError(new AcceptCallInitializationException(e));
                }

            }
        });
    }

    /**
     * Has the same shape as decline, pause and resume: run the sipClient action, emit a new
     * SipCall from the call's LinphoneCall, then complete. There is no initialization check here,
     * and exceptions pass through unwrapped.
     */
    public Observable<SipCall> terminateCall(final SipCall callProxy) {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    sipClient.terminateCall(callProxy);
                    emitter.onNext(new SipCall(callProxy.getLinphoneCall()));
                    emitter.onComplete();
                } catch (Exception e){
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * A decline that throws emits no call; the exception becomes onError.
     */
    public Observable<SipCall> declineCall(final SipCall callProxy) {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    sipClient.declineCall(callProxy);
                    emitter.onNext(new SipCall(callProxy.getLinphoneCall()));
                    emitter.onComplete();
                } catch (Exception e){
                    emitter.onError(e);
                }

            }
        });
    }

    /**
     * The emitted SipCall wraps the LinphoneCall read after pauseCall returns.
     */
    public Observable<SipCall> pauseCall(final SipCall call) {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    sipClient.pauseCall(call);
                    emitter.onNext(new SipCall(call.getLinphoneCall()));
                    emitter.onComplete();
                } catch (Exception e){
                    emitter.onError(e);
                }

            }
        });
    }

    /**
     * The emitted SipCall wraps the LinphoneCall read after resumeCall returns.
     */
    public Observable<SipCall> resumeCall(final SipCall call) {
        return Observable.create(new ObservableOnSubscribe<SipCall>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipCall> emitter) {
                try {
                    sipClient.resumeCall(call);
                    emitter.onNext(new SipCall(call.getLinphoneCall()));
                    emitter.onComplete();
                } catch (Exception e){
                    emitter.onError(e);
                }

            }
        });
    }

    /**
     * Emits true whenever sipClient.changeAudioConfiguration returns without throwing, so this
     * stream never emits false.
     */
    public Observable<Boolean> changeAudioConfiguration(final SipAudioConfiguration audioConfiguration) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                try {
                    sipClient.changeAudioConfiguration(audioConfiguration);
                    emitter.onNext(true);

                    emitter.onComplete();
                } catch (Exception e){
                    emitter.onError(e);
                }

            }
        });
    }

    /**
     * Has no try/catch, so an exception from currentAudioConfiguration is thrown out of subscribe
     * and RxJava's create routes it to onError.
     */
    public Observable<SipAudioConfiguration> currentAudioConfiguration() {
        return Observable.create(new ObservableOnSubscribe<SipAudioConfiguration>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SipAudioConfiguration> emitter) {
                emitter.onNext(sipClient.currentAudioConfiguration());
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits true when initialized. Otherwise it errors with the exception naming the missing
     * piece, so false is never emitted.
     */
    public Observable<Boolean> isInitialized() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                try {
                    if (initialized()) {
                        emitter.onNext(initialized());
                    } else if (!LinphoneManager.isInstanciated()) {
                        emitter.onError(new LinphoneManagerInitializationException());
                    } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() == null) {
                        emitter.onError(new LinphoneCoreInitializationException());
                    }
                    // After an onError the emitter ignores this onComplete, so in practice it only
                    // ends the stream in the initialized case.
                    emitter.onComplete();
                } catch (Exception e){
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Forwards every SipClient event as a SipEvent. The stream ends only on disposal or on
     * onDisconnected.
     */
    public Observable<SipEvent> listen() {
        return Observable.create(new ObservableOnSubscribe<SipEvent>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<SipEvent> emitter) {
                final SipEventListener listener = new SipEventListener() {

                    @Override
                    public void onInitialized(){
                        emitter.onNext(new SipEvent(SipEvent.Type.INITIALIZED));
                    }

                    @Override
                    public void onDisconnected() {
                        // DISCONNECTED is emitted before completing, so subscribers see it as the
                        // last item.
                        emitter.onNext(new SipEvent(SipEvent.Type.DISCONNECTED));
                        emitter.onComplete();
                    }

                    // Unlike connect, this passes every registration state through, including
                    // intermediate ones.
                    @Override public void onRegisterStatusChanged(LinphoneCore.RegistrationState registrationState) {
                        SipEvent event = new SipEvent(SipEvent.Type.REGISTER_STATE);
                        event.setRegistrationState(registrationState);
                        emitter.onNext(event);
                    }

                    @Override public void onCallStatusChanged(SipCall call) {
                        // Calls whose state is ERROR are emitted with type ERROR rather than CALL,
                        // and still carry the SipCall.
                        SipEvent event = new SipEvent(call.getState().equals(SipCall.State.ERROR) ? SipEvent.Type.ERROR : SipEvent.Type.CALL);
                        event.setSipCall(call);
                        emitter.onNext(event);
                    }
                };
                // The cancellable is set before the listener is added. Disposal, and the
                // completion after onDisconnected, therefore both remove the listener.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        sipClient.removeEventListener(listener);
                    }
                });
                sipClient.addEventListener(listener);
            }


        });
    }

    /**
     * Builds a new array on each call. Connect checks the permissions in this order and reports
     * only the first one that is not granted.
     */
    public String[] getRequiredPermissions() {
        return new String[] {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_PHONE_STATE
        };
    }
}
