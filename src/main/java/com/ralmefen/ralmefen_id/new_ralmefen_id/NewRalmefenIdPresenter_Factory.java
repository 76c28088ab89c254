/*
 * Creates a NewRalmefenIdPresenter around a model taken from modelProvider; every get() builds a
 * new presenter and asks the provider for a model again, so model sharing follows the provider's
 * scope.
 */
package com.ralmefen.ralmefen_id.new_ralmefen_id;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRalmefenIdPresenter_Factory implements Factory<NewRalmefenIdPresenter> {
  private final Provider<NewRalmefenIdModel> modelProvider;

  public NewRalmefenIdPresenter_Factory(Provider<NewRalmefenIdModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public NewRalmefenIdPresenter get() {
    return new NewRalmefenIdPresenter(modelProvider.get());
  }

  public static NewRalmefenIdPresenter_Factory create(Provider<NewRalmefenIdModel> modelProvider) {
    return new NewRalmefenIdPresenter_Factory(modelProvider);
  }
}
