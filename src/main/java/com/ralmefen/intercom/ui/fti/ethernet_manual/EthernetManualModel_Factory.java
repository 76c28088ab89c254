/*
 * Produces an EthernetManualModel that depends only on an FtiFlowModel. The flow model is pulled
 * from the stored provider on every call to get, not when the factory is made.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EthernetManualModel_Factory implements Factory<EthernetManualModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public EthernetManualModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public EthernetManualModel get() {
    // Returns a new model each call, wrapping whatever flow model the provider supplies at that
    // moment.
    return new EthernetManualModel(ftiFlowModelProvider.get());
  }

  public static EthernetManualModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new EthernetManualModel_Factory(ftiFlowModelProvider);
  }
}
