package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindBluetoothFragment$app_productionRelease.BluetoothFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindBluetoothFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindBluetoothFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.BluetoothFragmentModule.class)
  public interface BluetoothFragmentSubcomponent extends AndroidInjector<BluetoothFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each BluetoothFragment
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BluetoothFragment> { }
  }
}
