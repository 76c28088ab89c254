/*
 * Supplies WifiManualPresenter objects: every get call pulls a WiFiManualModel from its provider
 * and constructs a new presenter with it, so this factory never hands out the same presenter
 * twice.
 */
package com.ralmefen.intercom.ui.fti.wifi_manual;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiManualPresenter_Factory implements Factory<WifiManualPresenter> {
  private final Provider<WiFiManualModel> modelProvider;

  public WifiManualPresenter_Factory(Provider<WiFiManualModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WifiManualPresenter get() {
    return new WifiManualPresenter(modelProvider.get());
  }

  public static WifiManualPresenter_Factory create(Provider<WiFiManualModel> modelProvider) {
    return new WifiManualPresenter_Factory(modelProvider);
  }
}
