package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.new_ralmefen_id.NewRalmefenIdFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease.NewRalmefenIdFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindNewRalmefenIdFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.NewRalmefenIdFragmentModule.class)
  public interface NewRalmefenIdFragmentSubcomponent extends AndroidInjector<NewRalmefenIdFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * NewRalmefenIdFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewRalmefenIdFragment> { }
  }
}
