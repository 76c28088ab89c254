/*
 * Builds a DashboardConfigChangeAnalyticsCase on demand by pulling the analytics Subject from the
 * held provider at each get call, so the case receives whatever Subject that provider hands out at
 * that moment.
 */
package com.ralmefen.intercom.ui.dashboard;

import com.ralmefen.intercom.analytics.AnalyticData;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DashboardConfigChangeAnalyticsCase_Factory implements Factory<DashboardConfigChangeAnalyticsCase> {
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  public DashboardConfigChangeAnalyticsCase_Factory(
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    this.analyticSubjectProvider = analyticSubjectProvider;
  }

  @Override
  public DashboardConfigChangeAnalyticsCase get() {
    // No instance is cached here, so each get constructs a new case object.
    return new DashboardConfigChangeAnalyticsCase(analyticSubjectProvider.get());
  }

  public static DashboardConfigChangeAnalyticsCase_Factory create(
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    return new DashboardConfigChangeAnalyticsCase_Factory(analyticSubjectProvider);
  }
}
