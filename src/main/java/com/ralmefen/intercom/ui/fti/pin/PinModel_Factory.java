/*
 * Supplies PinModel objects, each built around the FtiFlowModel the injected provider returns at
 * the moment get is called, and create only wraps the constructor.
 */
package com.ralmefen.intercom.ui.fti.pin;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinModel_Factory implements Factory<PinModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public PinModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public PinModel get() {
    return new PinModel(ftiFlowModelProvider.get());
  }

  public static PinModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new PinModel_Factory(ftiFlowModelProvider);
  }
}
