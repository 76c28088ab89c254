package com.ralmefen.intercom.di.fragment;

import com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.ralmefen_id.user_doc.privacy_policy.PrivacyPolicyFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease.PrivacyPolicyFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindPrivacyPolicyFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.PrivacyPolicyFragmentModule.class)
  public interface PrivacyPolicyFragmentSubcomponent extends AndroidInjector<PrivacyPolicyFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * PrivacyPolicyFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrivacyPolicyFragment> { }
  }
}
