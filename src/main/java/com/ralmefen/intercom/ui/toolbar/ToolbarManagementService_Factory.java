/*
 * Makes ToolbarManagementService instances, handing each one the Typeface obtained from the
 * robotoLight provider when get() is called.
 */
package com.ralmefen.intercom.ui.toolbar;

import android.graphics.Typeface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarManagementService_Factory implements Factory<ToolbarManagementService> {
  private final Provider<Typeface> robotoLightProvider;

  public ToolbarManagementService_Factory(Provider<Typeface> robotoLightProvider) {
    this.robotoLightProvider = robotoLightProvider;
  }

  @Override
  public ToolbarManagementService get() {
    // The typeface is the only constructor input; the factory keeps no state besides the provider.
    return new ToolbarManagementService(robotoLightProvider.get());
  }

  public static ToolbarManagementService_Factory create(Provider<Typeface> robotoLightProvider) {
    return new ToolbarManagementService_Factory(robotoLightProvider);
  }
}
