/*
 * Hands a PasswordValidator to the Dagger graph by calling the module's providePasswordValidator
 * and failing fast when it returns null.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.commons.validators.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCommonModule_ProvidePasswordValidatorFactory implements Factory<PasswordValidator> {
  private final ApplicationCommonModule module;

  public ApplicationCommonModule_ProvidePasswordValidatorFactory(ApplicationCommonModule module) {
    this.module = module;
  }

  @Override
  public PasswordValidator get() {
    // Each get invokes the module again, so whether callers share one validator depends on the
    // module method; a null throws NullPointerException.
    return Preconditions.checkNotNull(module.providePasswordValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationCommonModule_ProvidePasswordValidatorFactory create(
      ApplicationCommonModule module) {
    return new ApplicationCommonModule_ProvidePasswordValidatorFactory(module);
  }

  /**
   * Static route for a caller that already holds a module; it applies the same null check as get.
   */
  public static PasswordValidator proxyProvidePasswordValidator(ApplicationCommonModule instance) {
    return Preconditions.checkNotNull(instance.providePasswordValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
