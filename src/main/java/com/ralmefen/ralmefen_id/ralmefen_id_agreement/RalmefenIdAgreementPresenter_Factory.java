/*
 * Creates a new RalmefenIdAgreementPresenter on each get() and passes its constructor one model
 * taken from modelProvider at that moment. Whether presenters share a model therefore depends on
 * how that provider is scoped.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_agreement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RalmefenIdAgreementPresenter_Factory implements Factory<RalmefenIdAgreementPresenter> {
  private final Provider<RalmefenIdAgreementModel> modelProvider;

  public RalmefenIdAgreementPresenter_Factory(Provider<RalmefenIdAgreementModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RalmefenIdAgreementPresenter get() {
    return new RalmefenIdAgreementPresenter(modelProvider.get());
  }

  public static RalmefenIdAgreementPresenter_Factory create(
      Provider<RalmefenIdAgreementModel> modelProvider) {
    return new RalmefenIdAgreementPresenter_Factory(modelProvider);
  }
}
