/*
 * Creates an EthernetManualPresenter around an EthernetManualModel taken from a provider that is
 * stored by the constructor or create.
 */
package com.ralmefen.intercom.ui.fti.ethernet_manual;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EthernetManualPresenter_Factory implements Factory<EthernetManualPresenter> {
  private final Provider<EthernetManualModel> modelProvider;

  public EthernetManualPresenter_Factory(Provider<EthernetManualModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EthernetManualPresenter get() {
    // The model is fetched on every call rather than once, so each presenter sees the provider's
    // current result.
    return new EthernetManualPresenter(modelProvider.get());
  }

  public static EthernetManualPresenter_Factory create(
      Provider<EthernetManualModel> modelProvider) {
    return new EthernetManualPresenter_Factory(modelProvider);
  }
}
