/*
 * Exposes a UserAgent from the connection module to the Dagger graph; get and the static proxy
 * both call provideUserAgent and throw NullPointerException on null.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.cloudcommunication.UserAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationConnectionModule_ProvideUserAgentFactory implements Factory<UserAgent> {
  private final ApplicationConnectionModule module;

  public ApplicationConnectionModule_ProvideUserAgentFactory(ApplicationConnectionModule module) {
    this.module = module;
  }

  @Override
  public UserAgent get() {
    // The factory holds no state besides the module, so repeated gets each go back to the module.
    return Preconditions.checkNotNull(module.provideUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationConnectionModule_ProvideUserAgentFactory create(
      ApplicationConnectionModule module) {
    return new ApplicationConnectionModule_ProvideUserAgentFactory(module);
  }

  /**
   * Same call on a module supplied by the caller.
   */
  public static UserAgent proxyProvideUserAgent(ApplicationConnectionModule instance) {
    return Preconditions.checkNotNull(instance.provideUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
