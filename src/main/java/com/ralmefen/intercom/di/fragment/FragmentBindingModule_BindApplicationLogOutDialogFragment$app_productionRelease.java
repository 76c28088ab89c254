package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease.ApplicationLogOutDialogFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindApplicationLogOutDialogFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.ApplicationLogOutDialogFragmentModule.class)
  public interface ApplicationLogOutDialogFragmentSubcomponent extends AndroidInjector<ApplicationLogOutDialogFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * ApplicationLogOutDialogFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ApplicationLogOutDialogFragment> { }
  }
}
