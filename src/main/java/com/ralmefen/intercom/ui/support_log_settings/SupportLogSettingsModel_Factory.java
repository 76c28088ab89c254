/*
 * Creates SupportLogSettingsModel objects around a LogsStatusDao taken from the provider at each
 * get() call; create only stores the provider.
 */
package com.ralmefen.intercom.ui.support_log_settings;

import com.ralmefen.intercom.storage.dao.LogsStatusDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportLogSettingsModel_Factory implements Factory<SupportLogSettingsModel> {
  private final Provider<LogsStatusDao> daoProvider;

  public SupportLogSettingsModel_Factory(Provider<LogsStatusDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SupportLogSettingsModel get() {
    // The DAO is the only constructor argument passed, so this line must change if the model's
    // constructor gains parameters.
    return new SupportLogSettingsModel(daoProvider.get());
  }

  public static SupportLogSettingsModel_Factory create(Provider<LogsStatusDao> daoProvider) {
    return new SupportLogSettingsModel_Factory(daoProvider);
  }
}
