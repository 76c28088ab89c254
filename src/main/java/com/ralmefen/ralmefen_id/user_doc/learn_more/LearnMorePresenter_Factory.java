/*
 * Creates a LearnMorePresenter around a LearnMoreModel from modelProvider; every get() builds a
 * new presenter and asks the provider for a model again.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnMorePresenter_Factory implements Factory<LearnMorePresenter> {
  private final Provider<LearnMoreModel> modelProvider;

  public LearnMorePresenter_Factory(Provider<LearnMoreModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LearnMorePresenter get() {
    return new LearnMorePresenter(modelProvider.get());
  }

  public static LearnMorePresenter_Factory create(Provider<LearnMoreModel> modelProvider) {
    return new LearnMorePresenter_Factory(modelProvider);
  }
}
