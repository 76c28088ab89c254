package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.ethernet_manual.EthernetManualFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindEthernetManualFragment$app_productionRelease.EthernetManualFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindEthernetManualFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindEthernetManualFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.EthernetManualFragmentModule.class)
  public interface EthernetManualFragmentSubcomponent extends AndroidInjector<EthernetManualFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * EthernetManualFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EthernetManualFragment> { }
  }
}
