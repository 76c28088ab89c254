/*
 * Assembles a SupportLogSettingsPresenter in two steps: the TreeProvider goes into the
 * constructor, then the model is set as a field through
 * SupportLogSettingsPresenter_MembersInjector. The static helper newSupportLogSettingsPresenter
 * performs only the first step and leaves the model unset.
 */
package com.ralmefen.intercom.ui.support_log_settings;

import com.ralmefen.intercom.logger.timber.TreeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportLogSettingsPresenter_Factory implements Factory<SupportLogSettingsPresenter> {
  private final Provider<TreeProvider> treeProvider;

  private final Provider<SupportLogSettingsModel> modelProvider;

  public SupportLogSettingsPresenter_Factory(Provider<TreeProvider> treeProvider,
      Provider<SupportLogSettingsModel> modelProvider) {
    this.treeProvider = treeProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SupportLogSettingsPresenter get() {
    SupportLogSettingsPresenter instance = newSupportLogSettingsPresenter(treeProvider.get());
    // Model injection runs after construction, so the model field is still unset while the
    // presenter's constructor executes; code in that constructor cannot rely on it.
    SupportLogSettingsPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SupportLogSettingsPresenter_Factory create(Provider<TreeProvider> treeProvider,
      Provider<SupportLogSettingsModel> modelProvider) {
    return new SupportLogSettingsPresenter_Factory(treeProvider, modelProvider);
  }

  public static SupportLogSettingsPresenter newSupportLogSettingsPresenter(TreeProvider tree) {
    return new SupportLogSettingsPresenter(tree);
  }
}
