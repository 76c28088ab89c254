/*
 * Produces LocalPasswordModel instances by pairing the FtiFlowModel with a PasswordValidator, both
 * pulled from their providers only when get runs.
 */
package com.ralmefen.intercom.ui.fti.local_password;

import com.ralmefen.commons.validators.PasswordValidator;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPasswordModel_Factory implements Factory<LocalPasswordModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public LocalPasswordModel_Factory(
      Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public LocalPasswordModel get() {
    return new LocalPasswordModel(ftiFlowModelProvider.get(), passwordValidatorProvider.get());
  }

  public static LocalPasswordModel_Factory create(
      Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    return new LocalPasswordModel_Factory(ftiFlowModelProvider, passwordValidatorProvider);
  }
}
