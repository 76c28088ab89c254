package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease.NavigationHeaderFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindNavigationHeaderFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.NavigationHeaderFragmentModule.class)
  public interface NavigationHeaderFragmentSubcomponent extends AndroidInjector<NavigationHeaderFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * NavigationHeaderFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NavigationHeaderFragment> { }
  }
}
