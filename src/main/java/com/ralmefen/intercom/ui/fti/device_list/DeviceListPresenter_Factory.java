package com.ralmefen.intercom.ui.fti.device_list;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeviceListPresenter whose DeviceListModel comes from the stored provider, fetched at
 * the moment get runs.
 */
public final class DeviceListPresenter_Factory implements Factory<DeviceListPresenter> {
  private final Provider<DeviceListModel> modelProvider;

  public DeviceListPresenter_Factory(Provider<DeviceListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceListPresenter get() {
    // The provider is asked on each call, so each presenter receives whatever model it supplies
    // then.
    return new DeviceListPresenter(modelProvider.get());
  }

  public static DeviceListPresenter_Factory create(Provider<DeviceListModel> modelProvider) {
    return new DeviceListPresenter_Factory(modelProvider);
  }
}
