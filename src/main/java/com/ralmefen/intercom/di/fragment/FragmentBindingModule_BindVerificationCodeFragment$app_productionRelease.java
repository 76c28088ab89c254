package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease.VerificationCodeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindVerificationCodeFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.VerificationCodeFragmentModule.class)
  public interface VerificationCodeFragmentSubcomponent extends AndroidInjector<VerificationCodeFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * VerificationCodeFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerificationCodeFragment> { }
  }
}
