/*
 * Creates a DeviceListModel from an FtiFlowModel and an FtiService, each taken from its own
 * provider. The constructor and create only keep the providers, and both dependencies are fetched
 * together when get is called.
 */
package com.ralmefen.intercom.ui.fti.device_list;

import com.ralmefen.intercom.fti.FtiService;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModel_Factory implements Factory<DeviceListModel> {
  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  private final Provider<FtiService> ftiServiceProvider;

  public DeviceListModel_Factory(Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<FtiService> ftiServiceProvider) {
    this.ftiFlowModelProvider = ftiFlowModelProvider;
    this.ftiServiceProvider = ftiServiceProvider;
  }

  @Override
  public DeviceListModel get() {
    // Arguments are passed in the DeviceListModel constructor's order, flow model then service.
    // Swapping the providers would not compile, since the two types differ.
    return new DeviceListModel(ftiFlowModelProvider.get(), ftiServiceProvider.get());
  }

  public static DeviceListModel_Factory create(Provider<FtiFlowModel> ftiFlowModelProvider,
      Provider<FtiService> ftiServiceProvider) {
    return new DeviceListModel_Factory(ftiFlowModelProvider, ftiServiceProvider);
  }
}
