/*
 * Supplies RxSipClient to Dagger by fetching a Context and a SipClient from their providers and
 * passing them to SipModule.providesRxSipClient. The constructor and create() only store
 * references, so nothing is resolved until get() runs. The static proxy makes the same module call
 * with values already in hand, skipping the providers.
 */
package com.ralmefen.sipintegration.di;

import android.content.Context;

import com.ralmefen.sip.SipClient;
import com.ralmefen.sipintegration.RxSipClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SipModule_ProvidesRxSipClientFactory implements Factory<RxSipClient> {
  private final SipModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SipClient> sipClientProvider;

  public SipModule_ProvidesRxSipClientFactory(
      SipModule module,
      Provider<Context> contextProvider,
      Provider<SipClient> sipClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sipClientProvider = sipClientProvider;
  }

  @Override
  public RxSipClient get() {
    // No instance is kept here, so each get() calls the module method again. A null result throws
    // NullPointerException with the message below instead of being returned.
    return
        Preconditions.checkNotNull(
            module.providesRxSipClient(contextProvider.get(), sipClientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SipModule_ProvidesRxSipClientFactory create(SipModule module,
      Provider<Context> contextProvider,
      Provider<SipClient> sipClientProvider) {
    return new SipModule_ProvidesRxSipClientFactory(module, contextProvider, sipClientProvider);
  }

  /**
   * Proxies {@link SipModule#providesRxSipClient(Context, SipClient)}.
   */
  public static RxSipClient proxyProvidesRxSipClient(SipModule instance, Context context,
      SipClient sipClient) {
    return
        Preconditions.checkNotNull(
            instance.providesRxSipClient(context, sipClient),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
