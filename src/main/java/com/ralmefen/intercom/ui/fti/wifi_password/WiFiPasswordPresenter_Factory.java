/*
 * Supplies WiFiPasswordPresenter objects: get fetches a WiFiPasswordModel from its provider and
 * constructs a fresh presenter around it on every call, while create only wraps the given
 * provider.
 */
package com.ralmefen.intercom.ui.fti.wifi_password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiPasswordPresenter_Factory implements Factory<WiFiPasswordPresenter> {
  private final Provider<WiFiPasswordModel> modelProvider;

  public WiFiPasswordPresenter_Factory(Provider<WiFiPasswordModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WiFiPasswordPresenter get() {
    return new WiFiPasswordPresenter(modelProvider.get());
  }

  public static WiFiPasswordPresenter_Factory create(Provider<WiFiPasswordModel> modelProvider) {
    return new WiFiPasswordPresenter_Factory(modelProvider);
  }
}
