/*
 * Produces a ConnectionTypeModel whose only dependency is an FtiFlowModel. The flow model comes
 * from the stored provider and is looked up again each time get is called.
 */
package com.ralmefen.intercom.ui.fti.connection_type;

import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionTypeModel_Factory implements Factory<ConnectionTypeModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  public ConnectionTypeModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
  }

  @Override
  public ConnectionTypeModel get() {
    // Each call creates a new model, and whether the flow model is reused depends on what the
    // provider returns.
    return new ConnectionTypeModel(ftiFlowModelProvider.get());
  }

  public static ConnectionTypeModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider) {
    return new ConnectionTypeModel_Factory(ftiFlowModelProvider);
  }
}
