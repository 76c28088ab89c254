/*
 * Creates SipCallManager instances from a provided RxSipClient. Each get call asks the provider
 * once and passes that client to the constructor, while create only wraps the provider.
 */
package com.ralmefen.intercom.sip;

import com.ralmefen.sipintegration.RxSipClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SipCallManager_Factory implements Factory<SipCallManager> {
  private final Provider<RxSipClient> clientProvider;

  public SipCallManager_Factory(Provider<RxSipClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SipCallManager get() {
    return new SipCallManager(clientProvider.get());
  }

  public static SipCallManager_Factory create(Provider<RxSipClient> clientProvider) {
    return new SipCallManager_Factory(clientProvider);
  }
}
