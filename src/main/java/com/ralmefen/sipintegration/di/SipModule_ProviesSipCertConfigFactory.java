/*
 * Supplies SipConfig to Dagger by fetching three strings from their providers and passing them, in
 * order, to SipModule.proviesSipCertConfig. The static proxy makes the same call with plain
 * strings. No SipConfig is kept, so each get() builds a new one, and a null result throws
 * NullPointerException instead of being returned.
 */
package com.ralmefen.sipintegration.di;

import com.ralmefen.sip.model.SipConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SipModule_ProviesSipCertConfigFactory implements Factory<SipConfig> {
  private final SipModule module;

  private final Provider<String> ralmefenCaPathProvider;

  private final Provider<String> fgIntercomCertCaPathProvider;

  private final Provider<String> sipUserAgentBaseProvider;

  public SipModule_ProviesSipCertConfigFactory(
      SipModule module,
      Provider<String> ralmefenCaPathProvider,
      Provider<String> fgIntercomCertCaPathProvider,
      Provider<String> sipUserAgentBaseProvider) {
    this.module = module;
    this.ralmefenCaPathProvider = ralmefenCaPathProvider;
    this.fgIntercomCertCaPathProvider = fgIntercomCertCaPathProvider;
    this.sipUserAgentBaseProvider = sipUserAgentBaseProvider;
  }

  @Override
  public SipConfig get() {
    // All three providers share the type Provider<String>, so only position ties each to its
    // parameter: sipRootCaPath, sipTlsCertificatePath, then sipUserAgentBase. Swapping two in
    // create or the constructor still compiles but builds a wrong config.
    return
        Preconditions.checkNotNull(
            module.proviesSipCertConfig(
                ralmefenCaPathProvider.get(),
                fgIntercomCertCaPathProvider.get(),
                sipUserAgentBaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SipModule_ProviesSipCertConfigFactory create(SipModule module,
      Provider<String> ralmefenCaPathProvider,
      Provider<String> fgIntercomCertCaPathProvider,
      Provider<String> sipUserAgentBaseProvider) {
    return new SipModule_ProviesSipCertConfigFactory(
        module,
        ralmefenCaPathProvider,
        fgIntercomCertCaPathProvider,
        sipUserAgentBaseProvider);
  }

  /**
   * Proxies {@link SipModule#proviesSipCertConfig(String, String, String)}.
   */
  public static SipConfig proxyProviesSipCertConfig(SipModule instance, String ralmefenCaPath,
      String fgIntercomCertCaPath, String sipUserAgentBase) {
    return
        Preconditions.checkNotNull(
            instance.proviesSipCertConfig(ralmefenCaPath, fgIntercomCertCaPath, sipUserAgentBase),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
