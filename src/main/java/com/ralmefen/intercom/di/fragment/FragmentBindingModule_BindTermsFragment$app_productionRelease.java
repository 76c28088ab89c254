package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.user_doc.terms.TermsFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindTermsFragment$app_productionRelease.TermsFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindTermsFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindTermsFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.TermsFragmentModule.class)
  public interface TermsFragmentSubcomponent extends AndroidInjector<TermsFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each TermsFragment it
     * injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TermsFragment> { }
  }
}
