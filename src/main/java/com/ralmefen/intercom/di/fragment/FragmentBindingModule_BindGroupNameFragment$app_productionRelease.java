package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.group_name.GroupNameFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindGroupNameFragment$app_productionRelease.GroupNameFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindGroupNameFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindGroupNameFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.GroupNameFragmentModule.class)
  public interface GroupNameFragmentSubcomponent extends AndroidInjector<GroupNameFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each GroupNameFragment
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupNameFragment> { }
  }
}
