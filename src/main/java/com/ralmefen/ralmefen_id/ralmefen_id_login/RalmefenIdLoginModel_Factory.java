/*
 * Assembles the login screen's model from the gateway API, the OAuth service, two RxJava
 * schedulers, the shared flow model and a Boolean debug flag. No provider is touched until get(),
 * and then each one is called once, in constructor order, for the new model.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a fresh RalmefenIdLoginModel on every get() from six providers.
 */
public final class RalmefenIdLoginModel_Factory implements Factory<RalmefenIdLoginModel> {
  private final Provider<GwApi> gwApiProvider;

  private final Provider<OAuthService> serviceProvider;

  private final Provider<Scheduler> cachedSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RalmefenIdFlowModel> flowModelProvider;

  /**
   * Unlike the agreement factory's Function0, this is a plain Boolean, so its value is fixed when
   * the model is built.
   */
  private final Provider<Boolean> debugProvider;

  public RalmefenIdLoginModel_Factory(Provider<GwApi> gwApiProvider,
      Provider<OAuthService> serviceProvider, Provider<Scheduler> cachedSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<Boolean> debugProvider) {
    this.gwApiProvider = gwApiProvider;
    this.serviceProvider = serviceProvider;
    this.cachedSchedulerProvider = cachedSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.flowModelProvider = flowModelProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public RalmefenIdLoginModel get() {
    // Both schedulers have the type Scheduler, so only their positions, third and fourth, tell the
    // model which is cached and which is main. Reordering them would still compile.
    return new RalmefenIdLoginModel(gwApiProvider.get(), serviceProvider.get(), cachedSchedulerProvider.get(), mainSchedulerProvider.get(), flowModelProvider.get(), debugProvider.get());
  }

  public static RalmefenIdLoginModel_Factory create(Provider<GwApi> gwApiProvider,
      Provider<OAuthService> serviceProvider, Provider<Scheduler> cachedSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<Boolean> debugProvider) {
    return new RalmefenIdLoginModel_Factory(gwApiProvider, serviceProvider, cachedSchedulerProvider, mainSchedulerProvider, flowModelProvider, debugProvider);
  }
}
