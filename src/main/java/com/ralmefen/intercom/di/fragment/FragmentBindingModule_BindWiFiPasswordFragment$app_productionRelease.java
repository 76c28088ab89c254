/*
 * Declares a Dagger module contributing a subcomponent that injects WiFiPasswordFragment, drawing
 * its bindings from FragmentBindingModule.WiFiPasswordFragmentModule. The component that installs
 * this module builds the subcomponent through the nested Builder.
 */
package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.wifi_password.WiFiPasswordFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease.WiFiPasswordFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease {
  /**
   * The constructor is private because the class exists only for its annotations and is never
   * instantiated.
   */
  private FragmentBindingModule_BindWiFiPasswordFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.WiFiPasswordFragmentModule.class)
  public interface WiFiPasswordFragmentSubcomponent extends AndroidInjector<WiFiPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WiFiPasswordFragment> { }
  }
}
