/*
 * Fills three injectable fields of a LocalAccessFragment: a Typeface, a LocalAccessPresenter and
 * an InputFieldHelper. injectMembers reads each provider once per call and passes the value to a
 * static setter. The Typeface setter belongs to ApplicationWizardFragment_MembersInjector, and the
 * other two are declared here.
 */
package com.ralmefen.intercom.ui.local_access;

import android.graphics.Typeface;

import com.ralmefen.intercom.ui.base.ApplicationWizardFragment_MembersInjector;
import com.ralmefen.ui.component.input.InputFieldHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAccessFragment_MembersInjector implements MembersInjector<LocalAccessFragment> {
  private final Provider<Typeface> robotoLightProvider;

  private final Provider<LocalAccessPresenter> presenterProvider;

  private final Provider<InputFieldHelper> fieldHelperProvider;

  public LocalAccessFragment_MembersInjector(Provider<Typeface> robotoLightProvider,
      Provider<LocalAccessPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    this.robotoLightProvider = robotoLightProvider;
    this.presenterProvider = presenterProvider;
    this.fieldHelperProvider = fieldHelperProvider;
  }

  public static MembersInjector<LocalAccessFragment> create(
      Provider<Typeface> robotoLightProvider,
      Provider<LocalAccessPresenter> presenterProvider,
      Provider<InputFieldHelper> fieldHelperProvider) {
    return new LocalAccessFragment_MembersInjector(robotoLightProvider, presenterProvider, fieldHelperProvider);
  }

  @Override
  public void injectMembers(LocalAccessFragment instance) {
    // The order is typeface, presenter, then field helper. Each setter is one assignment, so the
    // order only decides the order in which the providers are called; if one throws, the later
    // fields stay unset.
    ApplicationWizardFragment_MembersInjector.injectRobotoLight(instance, robotoLightProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFieldHelper(instance, fieldHelperProvider.get());
  }

  public static void injectPresenter(LocalAccessFragment instance,
      LocalAccessPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Public and static, so the helper can be set without building an injector; it stores the value
   * with no null check.
   */
  public static void injectFieldHelper(LocalAccessFragment instance,
      InputFieldHelper fieldHelper) {
    instance.fieldHelper = fieldHelper;
  }
}
