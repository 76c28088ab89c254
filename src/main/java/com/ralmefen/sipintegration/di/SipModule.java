/*
 * Dagger module that builds the SIP stack as singletons in three layers: the strings named
 * sipRootCaPath, sipTlsCertificatePath and sipUserAgentBase become a SipConfig. That config plus
 * the Context builds a SipClient, and that client plus the Context builds the RxSipClient.
 */
package com.ralmefen.sipintegration.di;

import android.content.Context;

import com.ralmefen.sip.SipClient;
import com.ralmefen.sip.model.SipConfig;
import com.ralmefen.sipintegration.RxSipClient;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class SipModule {
  @Provides
  @Singleton
  public SipConfig proviesSipCertConfig(@Named("sipRootCaPath") String ralmefenCaPath, @Named("sipTlsCertificatePath") String fgIntercomCertCaPath, @Named("sipUserAgentBase") String sipUserAgentBase) {
    return new SipConfig(ralmefenCaPath, fgIntercomCertCaPath, sipUserAgentBase);
  }

  @Provides
  @Singleton
  public SipClient providesSipClient(Context context, SipConfig sipConfig) {
    return new SipClient(context, sipConfig);
  }

  @Provides
  @Singleton
  public RxSipClient providesRxSipClient(Context context, SipClient sipClient) {
    return new RxSipClient(context, sipClient);
  }
}
