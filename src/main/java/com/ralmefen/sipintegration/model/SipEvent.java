/*
 * Mutable event record: the constructor sets only the type, while the registration state and
 * SipCall stay null until their setters run. A reader must not assume either payload is present
 * for a given type.
 */
package com.ralmefen.sipintegration.model;

import com.ralmefen.sip.model.SipCall;

import org.linphone.core.LinphoneCore;

public class SipEvent {
  private Type type;
  private LinphoneCore.RegistrationState registrationState;
  private SipCall sipCall;

  public SipEvent(Type type) {
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public LinphoneCore.RegistrationState getRegistrationState() {
    return registrationState;
  }

  public void setRegistrationState(LinphoneCore.RegistrationState registrationState) {
    this.registrationState = registrationState;
  }

  public SipCall getSipCall() {
    return sipCall;
  }

  public void setSipCall(SipCall sipCall) {
    this.sipCall = sipCall;
  }

  public enum Type {
    INITIALIZED,
    DISCONNECTED,
    REGISTER_STATE,
    CALL,
    ERROR
  }
}
