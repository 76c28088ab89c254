/*
 * Supplies an InputFieldHelper to the Dagger graph by calling the module's provideInputFieldHelper
 * and rejecting a null result. The instance form keeps the module and asks it on each get, while
 * the static proxy calls a module handed to it directly, with no factory needed.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.ui.component.input.InputFieldHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCommonModule_ProvideInputFieldHelperFactory implements Factory<InputFieldHelper> {
  private final ApplicationCommonModule module;

  public ApplicationCommonModule_ProvideInputFieldHelperFactory(ApplicationCommonModule module) {
    this.module = module;
  }

  @Override
  public InputFieldHelper get() {
    // Nothing is cached, so each get calls the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInputFieldHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationCommonModule_ProvideInputFieldHelperFactory create(ApplicationCommonModule module) {
    return new ApplicationCommonModule_ProvideInputFieldHelperFactory(module);
  }

  public static InputFieldHelper proxyProvideInputFieldHelper(ApplicationCommonModule instance) {
    return Preconditions.checkNotNull(instance.provideInputFieldHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
