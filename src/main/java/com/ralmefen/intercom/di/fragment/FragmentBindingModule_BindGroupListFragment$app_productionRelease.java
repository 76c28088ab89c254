package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.group_list.GroupListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.group_list.GroupListFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindGroupListFragment$app_productionRelease.GroupListFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindGroupListFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindGroupListFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.GroupListFragmentModule.class)
  public interface GroupListFragmentSubcomponent extends AndroidInjector<GroupListFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each GroupListFragment
     * it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupListFragment> { }
  }
}
