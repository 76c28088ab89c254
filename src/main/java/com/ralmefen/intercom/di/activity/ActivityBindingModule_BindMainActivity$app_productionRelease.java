package com.ralmefen.intercom.di.activity;

import com.ralmefen.intercom.ui.main.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers MainActivitySubcomponent with the parent graph; its Builder creates the injector for
 * each MainActivity.
 */
@dagger.Module(subcomponents =
    ActivityBindingModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMainActivity$app_productionRelease {
  /**
   * Never instantiated; the class only carries module annotations.
   */
  private ActivityBindingModule_BindMainActivity$app_productionRelease() {}

  /** Subcomponent for {@link MainActivity} that make object graph for Android Injection */
  @Subcomponent(modules = ActivityBindingModule.MainActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    /** Builder for {@link MainActivity} subcomponent */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
