/*
 * Assigns the model field of a SupportLogSettingsPresenter, either from its own provider via
 * injectMembers or, through the static injectModel, from a model the caller already holds, as the
 * presenter factory does.
 */
package com.ralmefen.intercom.ui.support_log_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportLogSettingsPresenter_MembersInjector implements MembersInjector<SupportLogSettingsPresenter> {
  private final Provider<SupportLogSettingsModel> modelProvider;

  public SupportLogSettingsPresenter_MembersInjector(Provider<SupportLogSettingsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SupportLogSettingsPresenter> create(Provider<SupportLogSettingsModel> modelProvider) {
    return new SupportLogSettingsPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SupportLogSettingsPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(SupportLogSettingsPresenter instance,
      SupportLogSettingsModel model) {
    // Plain assignment, so any model already on the instance is overwritten.
    instance.model = model;
  }

}
