/*
 * Callbacks that SipClient delivers to app code: initialization, registration state, call state
 * wrapped in a SipCall, and disconnection.
 */
package com.ralmefen.sip;

import com.ralmefen.sip.model.SipCall;

import org.linphone.core.LinphoneCore;

public interface SipEventListener {
    void onInitialized();
    void onRegisterStatusChanged(LinphoneCore.RegistrationState registrationState);
    void onCallStatusChanged(SipCall call);
    void onDisconnected();
}
