/*
 * Creates the OkHttp HttpLoggingInterceptor for the Dagger graph by passing a debug flag to the
 * connection module. The flag is pulled from its Provider inside each get, so it is not fixed when
 * the factory is built; the static proxy takes the flag directly as a boolean. A null interceptor
 * throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApplicationConnectionModule module;

  private final Provider<Boolean> debugProvider;

  public ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory(
      ApplicationConnectionModule module, Provider<Boolean> debugProvider) {
    this.module = module;
    this.debugProvider = debugProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The flag is read and the module is called on every get, so each call may yield a separate
    // interceptor unless the module returns a shared one.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(debugProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory create(
      ApplicationConnectionModule module, Provider<Boolean> debugProvider) {
    return new ApplicationConnectionModule_ProvideHttpLoggingInterceptorFactory(module, debugProvider);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(
      ApplicationConnectionModule instance, boolean debug) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(debug), "Cannot return null from a non-@Nullable @Provides method");
  }
}
