package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.fti.connection_type.ConnectionTypeFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease.ConnectionTypeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindConnectionTypeFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.ConnectionTypeFragmentModule.class)
  public interface ConnectionTypeFragmentSubcomponent extends AndroidInjector<ConnectionTypeFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * ConnectionTypeFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectionTypeFragment> { }
  }
}
