package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.user_profile.UserProfileFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindUserProfileFragment$app_productionRelease.UserProfileFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindUserProfileFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindUserProfileFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.UserProfileFragmentModule.class)
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * UserProfileFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserProfileFragment> { }
  }
}
