/*
 * Turns a UserAgent binding into the String that Dagger injects as the SIP user agent, by passing
 * it through ApplicationSipModule.provideSipUserAgent. The UserAgent provider is kept unresolved
 * until get() runs.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.cloudcommunication.UserAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSipModule_ProvideSipUserAgentFactory implements Factory<String> {
  private final ApplicationSipModule module;

  private final Provider<UserAgent> userAgentProvider;

  public ApplicationSipModule_ProvideSipUserAgentFactory(ApplicationSipModule module,
      Provider<UserAgent> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public String get() {
    // The UserAgent is obtained first and handed to the module. A null string from the module
    // throws here, even when the UserAgent itself was non-null.
    return Preconditions.checkNotNull(module.provideSipUserAgent(userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSipModule_ProvideSipUserAgentFactory create(ApplicationSipModule module,
      Provider<UserAgent> userAgentProvider) {
    return new ApplicationSipModule_ProvideSipUserAgentFactory(module, userAgentProvider);
  }

  public static String proxyProvideSipUserAgent(ApplicationSipModule instance,
      UserAgent userAgent) {
    return Preconditions.checkNotNull(instance.provideSipUserAgent(userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
