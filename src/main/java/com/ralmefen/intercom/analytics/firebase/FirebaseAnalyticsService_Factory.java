package com.ralmefen.intercom.analytics.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsService_Factory implements Factory<FirebaseAnalyticsService> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsService get() {
    // Every call builds a new service; the @Singleton binding that wraps this factory keeps one.
    return new FirebaseAnalyticsService(contextProvider.get());
  }

  public static FirebaseAnalyticsService_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsService_Factory(contextProvider);
  }
}
