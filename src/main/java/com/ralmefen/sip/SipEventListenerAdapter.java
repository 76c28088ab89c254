/*
 * Gives an empty implementation of every SipEventListener callback, so a subclass overrides only
 * the events it handles. Because it is abstract, it is used through a subclass.
 */
package com.ralmefen.sip;

import com.ralmefen.sip.model.SipCall;

import org.linphone.core.LinphoneCore;

public abstract class SipEventListenerAdapter implements SipEventListener {
    @Override
    public void onInitialized() {
        
    }

    @Override
    public void onRegisterStatusChanged(LinphoneCore.RegistrationState registrationState) {

    }

    @Override
    public void onCallStatusChanged(SipCall call) {

    }

    @Override
    public void onDisconnected() {

    }
}
