/*
 * Builds a LocalAccessPresenter around a LocalAccessModel; each get() creates a new presenter and
 * asks the model provider for a model again.
 */
package com.ralmefen.intercom.ui.local_access;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAccessPresenter_Factory implements Factory<LocalAccessPresenter> {
  private final Provider<LocalAccessModel> modelProvider;

  public LocalAccessPresenter_Factory(Provider<LocalAccessModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LocalAccessPresenter get() {
    return new LocalAccessPresenter(modelProvider.get());
  }

  public static LocalAccessPresenter_Factory create(Provider<LocalAccessModel> modelProvider) {
    return new LocalAccessPresenter_Factory(modelProvider);
  }
}
