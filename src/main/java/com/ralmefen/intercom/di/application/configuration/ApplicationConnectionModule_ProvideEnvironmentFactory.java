/*
 * Chooses an Environment for the Dagger graph by handing the connection module a staging flag. The
 * flag comes from a Provider<Boolean> read on every get, so the module sees the value current at
 * that moment; the static proxy takes the flag as a plain boolean instead. A null Environment
 * throws NullPointerException.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.cloudcommunication.internal.api.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationConnectionModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final ApplicationConnectionModule module;

  private final Provider<Boolean> stagingProvider;

  public ApplicationConnectionModule_ProvideEnvironmentFactory(ApplicationConnectionModule module,
      Provider<Boolean> stagingProvider) {
    this.module = module;
    this.stagingProvider = stagingProvider;
  }

  @Override
  public Environment get() {
    // The flag is read before the module call, and nothing is kept between gets.
    return Preconditions.checkNotNull(module.provideEnvironment(stagingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideEnvironmentFactory create(
      ApplicationConnectionModule module, Provider<Boolean> stagingProvider) {
    return new ApplicationConnectionModule_ProvideEnvironmentFactory(module, stagingProvider);
  }

  public static Environment proxyProvideEnvironment(ApplicationConnectionModule instance,
      boolean staging) {
    return Preconditions.checkNotNull(instance.provideEnvironment(staging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
