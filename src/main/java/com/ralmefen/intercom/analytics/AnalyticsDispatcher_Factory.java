/*
 * Builds an AnalyticsDispatcher for Dagger's object graph by taking one value from each of two
 * providers when get is called: the Subject of AnalyticData, and the map from each AnalyticData
 * subclass to the AnalyticsService for it.
 */
package com.ralmefen.intercom.analytics;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import java.util.Map;

import javax.inject.Provider;

import kotlin.reflect.KClass;

public final class AnalyticsDispatcher_Factory implements Factory<AnalyticsDispatcher> {
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>> mappingProvider;

  public AnalyticsDispatcher_Factory(
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>> mappingProvider) {
    this.analyticSubjectProvider = analyticSubjectProvider;
    this.mappingProvider = mappingProvider;
  }

  @Override
  public AnalyticsDispatcher get() {
    // Both providers are asked again on every call, so any sharing of the subject or the map
    // between dispatchers depends on how those providers are scoped.
    return new AnalyticsDispatcher(analyticSubjectProvider.get(), mappingProvider.get());
  }

  public static AnalyticsDispatcher_Factory create(
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<Map<KClass<? extends AnalyticData>, AnalyticsService<? extends AnalyticData>>> mappingProvider) {
    return new AnalyticsDispatcher_Factory(analyticSubjectProvider, mappingProvider);
  }
}
