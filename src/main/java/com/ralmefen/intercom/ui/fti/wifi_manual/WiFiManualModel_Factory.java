/*
 * Produces WiFiManualModel instances: get asks the FtiFlowModel provider for a value on each call
 * and builds a new model around it; create only wraps the provider in this factory.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiManualModel_Factory implements Factory<WiFiManualModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public WiFiManualModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public WiFiManualModel get() {
    return new WiFiManualModel(ftiFlowModelProvider.get());
  }

  public static WiFiManualModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new WiFiManualModel_Factory(ftiFlowModelProvider);
  }
}
