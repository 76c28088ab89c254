/*
 * Creates SummaryPresenter instances, each wrapping the SummaryModel its provider returns. When
 * that provider is a SummaryModel_Factory, every presenter gets a freshly built model.
 */
package com.ralmefen.intercom.ui.fti.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  private final Provider<SummaryModel> modelProvider;

  public SummaryPresenter_Factory(Provider<SummaryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SummaryPresenter get() {
    return new SummaryPresenter(modelProvider.get());
  }

  public static SummaryPresenter_Factory create(Provider<SummaryModel> modelProvider) {
    return new SummaryPresenter_Factory(modelProvider);
  }
}
