package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.device_list.DeviceListFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindDeviceListFragment$app_productionRelease.DeviceListFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindDeviceListFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindDeviceListFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.DeviceListFragmentModule.class)
  public interface DeviceListFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each DeviceListFragment
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceListFragment> { }
  }
}
