package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease.RalmefenIdAgreementFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindRalmefenIdAgreementFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.RalmefenIdAgreementFragmentModule.class)
  public interface RalmefenIdAgreementFragmentSubcomponent extends AndroidInjector<RalmefenIdAgreementFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * RalmefenIdAgreementFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RalmefenIdAgreementFragment> { }
  }
}
