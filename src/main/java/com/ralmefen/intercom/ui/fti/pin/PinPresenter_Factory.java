/*
 * Turns a PinModel provider into PinPresenter instances: get asks the provider for a model and
 * passes it to the PinPresenter constructor.
 */
package com.ralmefen.intercom.ui.fti.pin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPresenter_Factory implements Factory<PinPresenter> {
  private final Provider<PinModel> modelProvider;

  public PinPresenter_Factory(Provider<PinModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PinPresenter get() {
    return new PinPresenter(modelProvider.get());
  }

  public static PinPresenter_Factory create(Provider<PinModel> modelProvider) {
    return new PinPresenter_Factory(modelProvider);
  }
}
