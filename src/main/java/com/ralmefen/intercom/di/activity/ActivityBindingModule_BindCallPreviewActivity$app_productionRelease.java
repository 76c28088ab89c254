/*
 * Registers a Dagger subcomponent that injects CallPreviewActivity using
 * ActivityBindingModule.CallPreviewActivityModule. dagger.android finds the nested Builder through
 * this module and uses it to create an injector for each activity instance.
 */
package com.ralmefen.intercom.di.activity;

import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents =
        ActivityBindingModule_BindCallPreviewActivity$app_productionRelease.CallPreviewActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindCallPreviewActivity$app_productionRelease {
  /**
   * The private constructor stops anyone from instantiating the abstract module, because Dagger
   * reads only its annotations.
   */
  private ActivityBindingModule_BindCallPreviewActivity$app_productionRelease() {}

  /** Subcomponent for {@link CallPreviewActivity} that make object graph for Android Injection */
  @Subcomponent(modules = ActivityBindingModule.CallPreviewActivityModule.class)
  public interface CallPreviewActivitySubcomponent extends AndroidInjector<CallPreviewActivity> {

    /** Builder for {@link CallPreviewActivity} subcomponent */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallPreviewActivity> {}
  }
}
