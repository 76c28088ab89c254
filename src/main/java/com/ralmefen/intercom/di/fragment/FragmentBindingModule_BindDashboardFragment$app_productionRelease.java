package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.dashboard.DashboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.dashboard.DashboardFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindDashboardFragment$app_productionRelease.DashboardFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindDashboardFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindDashboardFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.DashboardFragmentModule.class)
  public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each DashboardFragment
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> { }
  }
}
