package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.user_doc.learn_more.LearnMoreFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindLearnMoreFragment$app_productionRelease.LearnMoreFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindLearnMoreFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindLearnMoreFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.LearnMoreFragmentModule.class)
  public interface LearnMoreFragmentSubcomponent extends AndroidInjector<LearnMoreFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each LearnMoreFragment
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LearnMoreFragment> { }
  }
}
