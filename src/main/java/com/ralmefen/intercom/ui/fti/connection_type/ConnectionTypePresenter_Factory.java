/*
 * Builds a ConnectionTypePresenter around a ConnectionTypeModel taken from a provider that is kept
 * from construction or create.
 */
package com.ralmefen.intercom.ui.fti.connection_type;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionTypePresenter_Factory implements Factory<ConnectionTypePresenter> {
  private final Provider<ConnectionTypeModel> modelProvider;

  public ConnectionTypePresenter_Factory(Provider<ConnectionTypeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ConnectionTypePresenter get() {
    // The model is resolved per call rather than at construction, so get always uses the
    // provider's current result.
    return new ConnectionTypePresenter(modelProvider.get());
  }

  public static ConnectionTypePresenter_Factory create(
      Provider<ConnectionTypeModel> modelProvider) {
    return new ConnectionTypePresenter_Factory(modelProvider);
  }
}
