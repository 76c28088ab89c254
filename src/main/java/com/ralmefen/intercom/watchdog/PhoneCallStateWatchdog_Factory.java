/*
 * Builds a PhoneCallStateWatchdog from an Android Context, an RxSipClient and a SipCallManager.
 * The three providers are stored at construction and resolved only when get() runs, and each call
 * creates a new watchdog.
 */
package com.ralmefen.intercom.watchdog;

import android.content.Context;

import com.ralmefen.intercom.sip.SipCallManager;
import com.ralmefen.sipintegration.RxSipClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCallStateWatchdog_Factory implements Factory<PhoneCallStateWatchdog> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSipClient> sipClientProvider;

  private final Provider<SipCallManager> sipCallManagerProvider;

  /**
   * Keeps the provider references without asking them for values.
   */
  public PhoneCallStateWatchdog_Factory(Provider<Context> contextProvider,
      Provider<RxSipClient> sipClientProvider, Provider<SipCallManager> sipCallManagerProvider) {
    this.contextProvider = contextProvider;
    this.sipClientProvider = sipClientProvider;
    this.sipCallManagerProvider = sipCallManagerProvider;
  }

  @Override
  public PhoneCallStateWatchdog get() {
    // The Context is resolved first, then the SIP client, then the call manager. An exception from
    // any of these stops construction before the rest are resolved.
    return new PhoneCallStateWatchdog(contextProvider.get(), sipClientProvider.get(), sipCallManagerProvider.get());
  }

  /**
   * Static shortcut that forwards its providers unchanged to the constructor.
   */
  public static PhoneCallStateWatchdog_Factory create(Provider<Context> contextProvider,
      Provider<RxSipClient> sipClientProvider, Provider<SipCallManager> sipCallManagerProvider) {
    return new PhoneCallStateWatchdog_Factory(contextProvider, sipClientProvider, sipCallManagerProvider);
  }
}
