/*
 * Wires the agreement screen's model from nine providers: the shared flow model, the gateway API,
 * the agreement version repository, the OAuth service and repository, a locale string, two RxJava
 * schedulers and a Kotlin Function0 that answers a Boolean. The factory keeps only the providers,
 * and create() is the static entry a component uses to build it. The presenter factory in the same
 * package can then pull models through it.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.ralmefen_id.IAgreementVersionRepository;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new RalmefenIdAgreementModel on every get(). None of the nine dependencies is resolved
 * before that call.
 */
public final class RalmefenIdAgreementModel_Factory implements Factory<RalmefenIdAgreementModel> {
  private final Provider<RalmefenIdFlowModel> flowModelProvider;

  private final Provider<GwApi> gwApiProvider;

  private final Provider<IAgreementVersionRepository> repositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  /**
   * A plain String rather than a Locale object; the model receives it exactly as the provider
   * returns it.
   */
  private final Provider<String> localeProvider;

  private final Provider<Scheduler> cachedSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * A Function0<Boolean> rather than a Boolean, so the answer is produced each time the model
   * invokes it, not fixed when the model is built.
   */
  private final Provider<Function0<Boolean>> networkConnectionStateProvider;

  public RalmefenIdAgreementModel_Factory(Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<GwApi> gwApiProvider, Provider<IAgreementVersionRepository> repositoryProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider, Provider<String> localeProvider,
      Provider<Scheduler> cachedSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Function0<Boolean>> networkConnectionStateProvider) {
    this.flowModelProvider = flowModelProvider;
    this.gwApiProvider = gwApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.localeProvider = localeProvider;
    this.cachedSchedulerProvider = cachedSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
  }

  @Override
  public RalmefenIdAgreementModel get() {
    // Arguments are positional. cachedSchedulerProvider must stay seventh and
    // mainSchedulerProvider eighth, because both are Scheduler and swapping them would compile but
    // hand the model the wrong scheduler.
    return new RalmefenIdAgreementModel(flowModelProvider.get(), gwApiProvider.get(), repositoryProvider.get(), oAuthServiceProvider.get(), oAuthRepositoryProvider.get(), localeProvider.get(), cachedSchedulerProvider.get(), mainSchedulerProvider.get(), networkConnectionStateProvider.get());
  }

  public static RalmefenIdAgreementModel_Factory create(
      Provider<RalmefenIdFlowModel> flowModelProvider, Provider<GwApi> gwApiProvider,
      Provider<IAgreementVersionRepository> repositoryProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider, Provider<String> localeProvider,
      Provider<Scheduler> cachedSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Function0<Boolean>> networkConnectionStateProvider) {
    return new RalmefenIdAgreementModel_Factory(flowModelProvider, gwApiProvider, repositoryProvider, oAuthServiceProvider, oAuthRepositoryProvider, localeProvider, cachedSchedulerProvider, mainSchedulerProvider, networkConnectionStateProvider);
  }
}
