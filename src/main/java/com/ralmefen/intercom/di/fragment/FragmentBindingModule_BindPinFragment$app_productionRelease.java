package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.pin.PinFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.pin.PinFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindPinFragment$app_productionRelease.PinFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindPinFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindPinFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.PinFragmentModule.class)
  public interface PinFragmentSubcomponent extends AndroidInjector<PinFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each PinFragment it
     * injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinFragment> { }
  }
}
