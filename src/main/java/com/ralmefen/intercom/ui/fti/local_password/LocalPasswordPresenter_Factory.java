/*
 * Creates a LocalPasswordPresenter from a LocalPasswordModel obtained through its provider. It
 * holds nothing but that provider, so whether presenters share a model depends on what the
 * provider returns on each get.
 */
package com.ralmefen.intercom.ui.fti.local_password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPasswordPresenter_Factory implements Factory<LocalPasswordPresenter> {
  private final Provider<LocalPasswordModel> modelProvider;

  public LocalPasswordPresenter_Factory(Provider<LocalPasswordModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LocalPasswordPresenter get() {
    return new LocalPasswordPresenter(modelProvider.get());
  }

  public static LocalPasswordPresenter_Factory create(Provider<LocalPasswordModel> modelProvider) {
    return new LocalPasswordPresenter_Factory(modelProvider);
  }
}
