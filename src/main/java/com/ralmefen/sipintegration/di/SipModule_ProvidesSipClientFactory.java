/*
 * Supplies SipClient to Dagger: each get() pulls a Context and a SipConfig from their providers
 * and passes them to SipModule.providesSipClient. The factory keeps no instance itself, so every
 * get() calls the module method again. A null result throws NullPointerException with a fixed
 * message instead of being returned.
 */
package com.ralmefen.sipintegration.di;

import android.content.Context;

import com.ralmefen.sip.SipClient;
import com.ralmefen.sip.model.SipConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SipModule_ProvidesSipClientFactory implements Factory<SipClient> {
  private final SipModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SipConfig> sipConfigProvider;

  public SipModule_ProvidesSipClientFactory(
      SipModule module,
      Provider<Context> contextProvider,
      Provider<SipConfig> sipConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sipConfigProvider = sipConfigProvider;
  }

  @Override
  public SipClient get() {
    return
        Preconditions.checkNotNull(
            module.providesSipClient(contextProvider.get(), sipConfigProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SipModule_ProvidesSipClientFactory create(SipModule module,
      Provider<Context> contextProvider,
      Provider<SipConfig> sipConfigProvider) {
    return new SipModule_ProvidesSipClientFactory(module, contextProvider, sipConfigProvider);
  }

  /**
   * Proxies {@link SipModule#providesSipClient(Context, SipConfig)}.
   */
  public static SipClient proxyProvidesSipClient(SipModule instance, Context context,
      SipConfig sipConfig) {
    // Same module call as get(), but with values already in hand, so the providers are skipped
    // while the null check is kept.
    return
        Preconditions.checkNotNull(
            instance.providesSipClient(context, sipConfig),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
