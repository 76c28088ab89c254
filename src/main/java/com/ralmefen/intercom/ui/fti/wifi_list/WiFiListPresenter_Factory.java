/*
 * Supplies WiFiListPresenter instances: each get call fetches a WiFiListModel from its provider
 * and wraps it in a new presenter, while create is only a constructor shortcut.
 */
package com.ralmefen.intercom.ui.fti.wifi_list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiListPresenter_Factory implements Factory<WiFiListPresenter> {
  private final Provider<WiFiListModel> modelProvider;

  public WiFiListPresenter_Factory(Provider<WiFiListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WiFiListPresenter get() {
    return new WiFiListPresenter(modelProvider.get());
  }

  public static WiFiListPresenter_Factory create(Provider<WiFiListModel> modelProvider) {
    return new WiFiListPresenter_Factory(modelProvider);
  }
}
