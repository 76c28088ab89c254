/*
 * Supplies SipCallStateManager objects that need no dependencies. create returns one shared
 * factory, while get builds a new manager on each call.
 */
package com.ralmefen.intercom.sip;

import dagger.internal.Factory;

public final class SipCallStateManager_Factory implements Factory<SipCallStateManager> {
  private static final SipCallStateManager_Factory INSTANCE = new SipCallStateManager_Factory();

  @Override
  public SipCallStateManager get() {
    return new SipCallStateManager();
  }

  public static SipCallStateManager_Factory create() {
    return INSTANCE;
  }
}
