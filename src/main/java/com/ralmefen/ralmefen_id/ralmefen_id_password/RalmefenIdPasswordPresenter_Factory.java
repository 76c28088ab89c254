/*
 * Builds a RalmefenIdPasswordPresenter from a RalmefenIdPasswordModel drawn from modelProvider.
 * Each get() returns a new presenter and requests a model again, so whether presenters share a
 * model depends on the provider's scope.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RalmefenIdPasswordPresenter_Factory implements Factory<RalmefenIdPasswordPresenter> {
  private final Provider<RalmefenIdPasswordModel> modelProvider;

  public RalmefenIdPasswordPresenter_Factory(Provider<RalmefenIdPasswordModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RalmefenIdPasswordPresenter get() {
    return new RalmefenIdPasswordPresenter(modelProvider.get());
  }

  public static RalmefenIdPasswordPresenter_Factory create(
      Provider<RalmefenIdPasswordModel> modelProvider) {
    return new RalmefenIdPasswordPresenter_Factory(modelProvider);
  }
}
