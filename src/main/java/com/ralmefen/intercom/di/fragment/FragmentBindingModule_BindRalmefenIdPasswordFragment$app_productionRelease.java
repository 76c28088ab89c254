package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.ralmefen_id_password.RalmefenIdPasswordFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease.RalmefenIdPasswordFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindRalmefenIdPasswordFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.RalmefenIdPasswordFragmentModule.class)
  public interface RalmefenIdPasswordFragmentSubcomponent extends AndroidInjector<RalmefenIdPasswordFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * RalmefenIdPasswordFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RalmefenIdPasswordFragment> { }
  }
}
