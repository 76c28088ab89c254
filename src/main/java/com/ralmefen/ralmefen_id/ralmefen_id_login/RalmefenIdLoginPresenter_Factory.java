/*
 * Builds a RalmefenIdLoginPresenter with its no-argument constructor and then sets its model
 * field. The agreement presenter differs: it takes its model through the constructor.
 */
package com.ralmefen.ralmefen_id.ralmefen_id_login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RalmefenIdLoginPresenter_Factory implements Factory<RalmefenIdLoginPresenter> {
  private final Provider<RalmefenIdLoginModel> modelProvider;

  public RalmefenIdLoginPresenter_Factory(Provider<RalmefenIdLoginModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RalmefenIdLoginPresenter get() {
    RalmefenIdLoginPresenter instance = newRalmefenIdLoginPresenter();
    // The model is assigned only after construction, so the presenter's constructor runs while its
    // model is still unset.
    RalmefenIdLoginPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static RalmefenIdLoginPresenter_Factory create(Provider<RalmefenIdLoginModel> modelProvider) {
    return new RalmefenIdLoginPresenter_Factory(modelProvider);
  }

  public static RalmefenIdLoginPresenter newRalmefenIdLoginPresenter() {
    return new RalmefenIdLoginPresenter();
  }
}
