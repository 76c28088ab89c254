/*
 * Supplies the ringtone path string from an ApplicationSipModule, either through a factory
 * instance that holds the module or through the static proxy method that takes a module directly.
 */
package com.ralmefen.intercom.di.application.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSipModule_ProvideRingtonePathFactory implements Factory<String> {
  private final ApplicationSipModule module;

  public ApplicationSipModule_ProvideRingtonePathFactory(ApplicationSipModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // If the module returns a null path, checkNotNull throws a NullPointerException here, so
    // consumers never receive null.
    return Preconditions.checkNotNull(module.provideRingtonePath(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideRingtonePathFactory create(ApplicationSipModule module) {
    return new ApplicationSipModule_ProvideRingtonePathFactory(module);
  }

  public static String proxyProvideRingtonePath(ApplicationSipModule instance) {
    return Preconditions.checkNotNull(instance.provideRingtonePath(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
