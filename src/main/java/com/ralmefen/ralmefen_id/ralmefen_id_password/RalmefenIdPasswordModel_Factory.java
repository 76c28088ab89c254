/*
 * Gathers five dependencies and passes them to the RalmefenIdPasswordModel constructor: the flow
 * model, an OAuth service, a gateway API, and two RxJava schedulers. The providers are stored once
 * and read on every get(), so each call yields a new model whose dependencies are shared only as
 * far as each provider's scope allows.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a RalmefenIdPasswordModel, pulling every dependency from its provider on each get().
 */
public final class RalmefenIdPasswordModel_Factory implements Factory<RalmefenIdPasswordModel> {
  private final Provider<RalmefenIdFlowModel> flowModelProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<GwApi> gwApiProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * them apart; swapping them in the constructor or create() still compiles.
   */
  private final Provider<Scheduler> cachedSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RalmefenIdPasswordModel_Factory(
      Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<GwApi> gwApiProvider,
      Provider<Scheduler> cachedSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.flowModelProvider = flowModelProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.gwApiProvider = gwApiProvider;
    this.cachedSchedulerProvider = cachedSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RalmefenIdPasswordModel get() {
    // Arguments follow the constructor's declared order, and the providers are invoked left to
    // right as Java evaluates arguments.
    return new RalmefenIdPasswordModel(
        flowModelProvider.get(),
        oAuthServiceProvider.get(),
        gwApiProvider.get(),
        cachedSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  public static RalmefenIdPasswordModel_Factory create(
      Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<GwApi> gwApiProvider,
      Provider<Scheduler> cachedSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RalmefenIdPasswordModel_Factory(
        flowModelProvider,
        oAuthServiceProvider,
        gwApiProvider,
        cachedSchedulerProvider,
        mainSchedulerProvider);
  }
}
