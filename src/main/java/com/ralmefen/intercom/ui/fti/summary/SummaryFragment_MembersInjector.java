/*
 * Completes a SummaryFragment by setting the typeface through the wizard-fragment base injector
 * and storing a SummaryPresenter in the fragment's presenter field. injectMembers performs both
 * steps in that order.
 */
package com.ralmefen.intercom.ui.fti.summary;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<SummaryPresenter> presenterProvider;

  public SummaryFragment_MembersInjector(
      Provider<Typeface> robotoLightProvider, Provider<SummaryPresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<SummaryPresenter> presenterProvider) {
    return new SummaryFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets the presenter be set without building an injector. It does no null check and overwrites
   * any earlier value.
   */
  public static void injectPresenter(
      SummaryFragment instance, SummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
