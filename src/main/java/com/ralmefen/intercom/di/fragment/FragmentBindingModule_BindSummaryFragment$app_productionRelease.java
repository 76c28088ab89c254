package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.summary.SummaryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.summary.SummaryFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindSummaryFragment$app_productionRelease.SummaryFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindSummaryFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindSummaryFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.SummaryFragmentModule.class)
  public interface SummaryFragmentSubcomponent extends AndroidInjector<SummaryFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each SummaryFragment it
     * injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SummaryFragment> { }
  }
}
