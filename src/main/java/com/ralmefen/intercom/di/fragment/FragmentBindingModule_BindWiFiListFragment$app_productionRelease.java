/*
 * Declares a Dagger module whose only content is a subcomponent that injects WiFiListFragment. The
 * subcomponent takes its bindings from FragmentBindingModule.WiFiListFragmentModule, and any
 * component that installs this module creates it through the nested Builder.
 */
package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.wifi_list.WiFiListFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindWiFiListFragment$app_productionRelease.WiFiListFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindWiFiListFragment$app_productionRelease {
  /**
   * The constructor is private because the class is never instantiated and Dagger reads only its
   * annotations.
   */
  private FragmentBindingModule_BindWiFiListFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.WiFiListFragmentModule.class)
  public interface WiFiListFragmentSubcomponent extends AndroidInjector<WiFiListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WiFiListFragment> { }
  }
}
