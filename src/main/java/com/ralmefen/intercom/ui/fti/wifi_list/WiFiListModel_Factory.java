/*
 * Constructs WiFiListModel instances from two providers, an FtiFlowModel and an FtiService, which
 * get reads on every call before building a new model; create just wraps the pair.
 */
package com.ralmefen.intercom.ui.fti.wifi_list;

import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiListModel_Factory implements Factory<WiFiListModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  private final Provider<FtiService> ftiServiceProvider;

  public WiFiListModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<FtiService> ftiServiceProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
    this.ftiServiceProvider = ftiServiceProvider;
  }

  @Override
  public WiFiListModel get() {
    // Arguments are evaluated left to right, so the FtiFlowModel provider is asked before the
    // FtiService provider.
    return new WiFiListModel(ftiFlowModelProvider.get(), ftiServiceProvider.get());
  }

  public static WiFiListModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<FtiService> ftiServiceProvider) {
    return new WiFiListModel_Factory(ftiFlowModelProvider, ftiServiceProvider);
  }
}
