package com.ralmefen.intercom.di.fragment;

import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link Subcomponent} that injects a
 * {@link com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment}.
 */
@dagger.Module(subcomponents = FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease.ApplicationLoginErrorDialogFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease {
  /**
   * Private constructor: this class only carries the module annotation that registers the
   * subcomponent, and is never instantiated.
   */
  private FragmentBindingModule_BindApplicationLoginErrorDialogFragment$app_productionRelease() {}

  /** Subcomponent */
  @Subcomponent(modules = FragmentBindingModule.ApplicationLoginErrorDialogFragmentModule.class)
  public interface ApplicationLoginErrorDialogFragmentSubcomponent extends AndroidInjector<ApplicationLoginErrorDialogFragment> {
    /**
     * The parent component uses this builder to create one subcomponent for each
     * ApplicationLoginErrorDialogFragment it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ApplicationLoginErrorDialogFragment> { }
  }
}
