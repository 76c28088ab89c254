package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease.SupportLogSettingsFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindCloudLogSettingsFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.CloudLogSettingsFragmentModule.class)
  public interface SupportLogSettingsFragmentSubcomponent extends AndroidInjector<SupportLogSettingsFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * SupportLogSettingsFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportLogSettingsFragment> { }
  }
}
