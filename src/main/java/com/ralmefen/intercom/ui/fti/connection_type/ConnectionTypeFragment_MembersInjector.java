/*
 * Injects a ConnectionTypeFragment by setting its typeface field and then its presenter field,
 * each taken from a stored provider. The typeface goes through the base wizard fragment's static
 * injector so the inherited field is set the same way for every wizard screen. The static
 * injectPresenter can also be used on its own.
 */
package com.ralmefen.intercom.ui.fti.connection_type;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionTypeFragment_MembersInjector implements MembersInjector<ConnectionTypeFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<ConnectionTypePresenter> presenterProvider;

  public ConnectionTypeFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<ConnectionTypePresenter> presenterProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectionTypeFragment> create(
      Provider<Typeface> robotoLightProvider, Provider<ConnectionTypePresenter> presenterProvider) {
    return new ConnectionTypeFragment_MembersInjector(robotoLightProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConnectionTypeFragment instance) {
    // Inherited member first: the base injector sets the typeface before the subclass field is
    // touched.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    // A presenter is taken from its provider on every injection, because nothing is cached here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConnectionTypeFragment instance,
      ConnectionTypePresenter presenter) {
    // A plain field assignment, which needs the presenter field to be reachable from this package.
    instance.presenter = presenter;
  }
}
