/*
 * Supplies the map from AnalyticData subclasses, keyed by Kotlin KClass, to the AnalyticsService
 * for each. get() resolves a FirebaseAnalyticsService from its provider, passes it to
 * ApplicationModule.provideAnalyticsMapper and null-checks the map. create() registers the factory
 * with the graph, and the static proxy accepts a ready service.
 */
package com.ralmefen.intercom.di.application;

import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.analytics.AnalyticsService;
import com.ralmefen.intercom.analytics.firebase.FirebaseAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.reflect.KClass;

/**
 * The wildcards let one map hold services for different AnalyticData subtypes, but the compiler
 * does not check that a key's subtype matches its service's subtype.
 */
public final class ApplicationModule_ProvideAnalyticsMapperFactory implements Factory<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>> {
  private final ApplicationModule module;

  /**
   * This provider is resolved only inside get(), so constructing the factory does not by itself
   * obtain a Firebase service.
   */
  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  public ApplicationModule_ProvideAnalyticsMapperFactory(ApplicationModule module,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider) {
    this.module = module;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
  }

  @Override
  public Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>> get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsMapper(firebaseAnalyticsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAnalyticsMapperFactory create(ApplicationModule module,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider) {
    return new ApplicationModule_ProvideAnalyticsMapperFactory(module, firebaseAnalyticsServiceProvider);
  }

  public static Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>> proxyProvideAnalyticsMapper(ApplicationModule instance,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsMapper(firebaseAnalyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
