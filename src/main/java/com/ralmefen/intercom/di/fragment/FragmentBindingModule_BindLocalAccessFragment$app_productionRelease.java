package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.local_access.LocalAccessFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.local_access.LocalAccessFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindLocalAccessFragment$app_productionRelease.LocalAccessFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindLocalAccessFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindLocalAccessFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.LocalAccessFragmentModule.class)
  public interface LocalAccessFragmentSubcomponent extends AndroidInjector<LocalAccessFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * LocalAccessFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocalAccessFragment> { }
  }
}
