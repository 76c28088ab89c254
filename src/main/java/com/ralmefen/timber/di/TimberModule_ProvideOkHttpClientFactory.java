/*
 * Supplies an OkHttpClient by handing the current LogAuthentication and HttpLoggingInterceptor to
 * the module's method, and rejects a null result with a NullPointerException. Providers are asked
 * again on every get and the class keeps no result, so whether one client is shared depends on the
 * module and provider setup. The static proxy runs the same null-checked call with values passed
 * in.
 */
package com.ralmefen.timber.di;

import com.ralmefen.timber.LogAuthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class TimberModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TimberModule module;

  private final Provider<LogAuthentication> authenticationProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public TimberModule_ProvideOkHttpClientFactory(
      TimberModule module,
      Provider<LogAuthentication> authenticationProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.authenticationProvider = authenticationProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The authentication provider is read before the interceptor provider, following Java's
    // left-to-right argument order.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(authenticationProvider.get(), httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is requested from the providers here; work starts at the first get call.
   */
  public static TimberModule_ProvideOkHttpClientFactory create(
      TimberModule module,
      Provider<LogAuthentication> authenticationProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new TimberModule_ProvideOkHttpClientFactory(
        module, authenticationProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      TimberModule instance,
      LogAuthentication authentication,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(authentication, httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
