/*
 * Supplies the OkHttpClient by passing a UserAgent, a language code string, a CloudSecretGenerator
 * and an HttpLoggingInterceptor to CloudCommunicationModule.provideOkHttpClient, then rejecting a
 * null result. The client it yields is the input type of the Retrofit.Builder factory, which in
 * turn feeds both api factories. get reads its four providers per call, while the static proxy
 * takes ready values.
 */
package com.ralmefen.cloudcommunication.di;

import com.ralmefen.cloudcommunication.CloudSecretGenerator;
import com.ralmefen.cloudcommunication.UserAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class CloudCommunicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CloudCommunicationModule module;

  private final Provider<UserAgent> userAgentProvider;

  /**
   * A bare String provider passed as the second argument, the language code. The graph must keep
   * it apart from the endpoint String bindings.
   */
  private final Provider<String> languageCodeProvider;

  private final Provider<CloudSecretGenerator> generatorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public CloudCommunicationModule_ProvideOkHttpClientFactory(CloudCommunicationModule module,
      Provider<UserAgent> userAgentProvider, Provider<String> languageCodeProvider,
      Provider<CloudSecretGenerator> generatorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.generatorProvider = generatorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks all four providers and builds through the module again; a null client fails
    // checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(userAgentProvider.get(), languageCodeProvider.get(), generatorProvider.get(), httpLoggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloudCommunicationModule_ProvideOkHttpClientFactory create(
      CloudCommunicationModule module, Provider<UserAgent> userAgentProvider,
      Provider<String> languageCodeProvider, Provider<CloudSecretGenerator> generatorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new CloudCommunicationModule_ProvideOkHttpClientFactory(module, userAgentProvider, languageCodeProvider, generatorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(CloudCommunicationModule instance,
      UserAgent userAgent, String languageCode, CloudSecretGenerator generator,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Same null check as get, for callers that already hold all four values.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(userAgent, languageCode, generator, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
