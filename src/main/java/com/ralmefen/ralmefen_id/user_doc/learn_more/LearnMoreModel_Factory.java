/*
 * Supplies a LearnMoreModel with a RaApi client, a locale string and two RxJava schedulers,
 * reading each provider anew on every get() so every call yields a new model.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more;

import com.ralmefen.restapi.RaApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LearnMoreModel_Factory implements Factory<LearnMoreModel> {
  private final Provider<RaApi> rsApiProvider;

  /**
   * The locale arrives as a plain String through a Provider<String>, so which String binding feeds
   * it is decided wherever this factory is created.
   */
  private final Provider<String> localeProvider;

  /**
   * The two Scheduler providers share a type, so only their position in the constructor and
   * create() keeps the cached one apart from the main one.
   */
  private final Provider<Scheduler> cachedSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public LearnMoreModel_Factory(
      Provider<RaApi> rsApiProvider,
      Provider<String> localeProvider,
      Provider<Scheduler> cachedSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.rsApiProvider = rsApiProvider;
    this.localeProvider = localeProvider;
    this.cachedSchedulerProvider = cachedSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LearnMoreModel get() {
    return new LearnMoreModel(
        rsApiProvider.get(),
        localeProvider.get(),
        cachedSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  public static LearnMoreModel_Factory create(
      Provider<RaApi> rsApiProvider,
      Provider<String> localeProvider,
      Provider<Scheduler> cachedSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new LearnMoreModel_Factory(
        rsApiProvider, localeProvider, cachedSchedulerProvider, mainSchedulerProvider);
  }
}
