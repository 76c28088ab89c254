/*
 * Sets the model field of an existing RalmefenIdLoginPresenter, fetching the model from the
 * provider on every injectMembers call.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RalmefenIdLoginPresenter_MembersInjector
    implements MembersInjector<RalmefenIdLoginPresenter> {
  private final Provider<RalmefenIdLoginModel> modelProvider;

  public RalmefenIdLoginPresenter_MembersInjector(Provider<RalmefenIdLoginModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<RalmefenIdLoginPresenter> create(
      Provider<RalmefenIdLoginModel> modelProvider) {
    return new RalmefenIdLoginPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(RalmefenIdLoginPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * Static, so the presenter factory can assign the model without creating an injector. It writes
   * the field directly, which requires the field to be visible in this package.
   */
  public static void injectModel(RalmefenIdLoginPresenter instance, RalmefenIdLoginModel model) {
    instance.model = model;
  }
}
