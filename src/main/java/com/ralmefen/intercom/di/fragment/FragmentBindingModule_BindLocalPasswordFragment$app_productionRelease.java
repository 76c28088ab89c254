package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.local_password.LocalPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.local_password.LocalPasswordFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease.LocalPasswordFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindLocalPasswordFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.LocalPasswordFragmentModule.class)
  public interface LocalPasswordFragmentSubcomponent extends AndroidInjector<LocalPasswordFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * LocalPasswordFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocalPasswordFragment> { }
  }
}
