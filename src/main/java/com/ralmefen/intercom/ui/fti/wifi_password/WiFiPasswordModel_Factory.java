/*
 * Builds WiFiPasswordModel instances: each get call reads the FtiFlowModel provider and passes its
 * value to a new model's constructor, and create is just a static shortcut for the constructor.
 */
package com.ralmefen.intercom.ui.fti.wifi_password;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiPasswordModel_Factory implements Factory<WiFiPasswordModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public WiFiPasswordModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public WiFiPasswordModel get() {
    return new WiFiPasswordModel(ftiFlowModelProvider.get());
  }

  public static WiFiPasswordModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new WiFiPasswordModel_Factory(ftiFlowModelProvider);
  }
}
