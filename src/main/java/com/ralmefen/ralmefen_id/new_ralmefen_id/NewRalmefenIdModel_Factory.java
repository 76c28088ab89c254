package com.ralmefen.ralmefen_id.new_ralmefen_id;

import com.ralmefen.commons.validators.PasswordValidator;
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewRalmefenIdModel from the flow model and the password validator.
 */
public final class NewRalmefenIdModel_Factory implements Factory<NewRalmefenIdModel> {
  private final Provider<RalmefenIdFlowModel> flowModelProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public NewRalmefenIdModel_Factory(
      Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.flowModelProvider = flowModelProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  /**
   * Whether this model shares its RalmefenIdFlowModel with other models depends only on the
   * flowModelProvider's scope.
   */
  @Override
  public NewRalmefenIdModel get() {
    return new NewRalmefenIdModel(flowModelProvider.get(), passwordValidatorProvider.get());
  }

  public static NewRalmefenIdModel_Factory create(
      Provider<RalmefenIdFlowModel> flowModelProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    return new NewRalmefenIdModel_Factory(flowModelProvider, passwordValidatorProvider);
  }
}
