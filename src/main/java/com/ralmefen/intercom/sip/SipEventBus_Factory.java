/*
 * Creates SipEventBus instances, each given the SipCallStateManager its provider returns at
 * construction. Whether buses share one state manager depends on that provider, since
 * SipCallStateManager_Factory on its own returns a new manager per get call.
 */
package com.ralmefen.intercom.sip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SipEventBus_Factory implements Factory<SipEventBus> {
  private final Provider<SipCallStateManager> sipCallStateManagerProvider;

  public SipEventBus_Factory(Provider<SipCallStateManager> sipCallStateManagerProvider) {
    this.sipCallStateManagerProvider = sipCallStateManagerProvider;
  }

  @Override
  public SipEventBus get() {
    return new SipEventBus(sipCallStateManagerProvider.get());
  }

  public static SipEventBus_Factory create(
      Provider<SipCallStateManager> sipCallStateManagerProvider) {
    return new SipEventBus_Factory(sipCallStateManagerProvider);
  }
}
