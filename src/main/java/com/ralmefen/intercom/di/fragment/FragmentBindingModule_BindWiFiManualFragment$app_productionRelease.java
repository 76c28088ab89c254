/*
 * Declares a Dagger module that contributes one subcomponent for injecting WiFiManualFragment,
 * with bindings from FragmentBindingModule.WiFiManualFragmentModule. A component that installs
 * this module creates the subcomponent through the nested Builder.
 */
package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.wifi_manual.WiFiManualFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindWiFiManualFragment$app_productionRelease.WiFiManualFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindWiFiManualFragment$app_productionRelease {
  private FragmentBindingModule_BindWiFiManualFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.WiFiManualFragmentModule.class)
  public interface WiFiManualFragmentSubcomponent extends AndroidInjector<WiFiManualFragment> {
    /**
     * The builder inherited from AndroidInjector.Builder takes the fragment instance and binds it
     * before building the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WiFiManualFragment> { }
  }
}
