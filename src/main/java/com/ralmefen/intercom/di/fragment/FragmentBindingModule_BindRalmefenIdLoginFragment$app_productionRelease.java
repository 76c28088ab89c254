package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease.RalmefenIdLoginFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindRalmefenIdLoginFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.RalmefenIdLoginFragmentModule.class)
  public interface RalmefenIdLoginFragmentSubcomponent extends AndroidInjector<RalmefenIdLoginFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * RalmefenIdLoginFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RalmefenIdLoginFragment> { }
  }
}
