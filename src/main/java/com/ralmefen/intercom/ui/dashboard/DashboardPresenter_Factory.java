/*
 * Builds DashboardPresenter objects by pulling a DashboardModel, an Android Context, the analytics
 * Subject and a DashboardConfigChangeAnalyticsCase from four providers on each get call. The
 * presenter thus receives both the raw Subject and the case object, which is itself built around
 * an analytics Subject. Whether both point at one stream depends on how those providers are bound.
 */
package com.ralmefen.intercom.ui.dashboard;

import android.content.Context;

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
public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<DashboardModel> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<DashboardConfigChangeAnalyticsCase> analyticsCaseProvider;

  public DashboardPresenter_Factory(Provider<DashboardModel> modelProvider,
      Provider<Context> contextProvider, Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<DashboardConfigChangeAnalyticsCase> analyticsCaseProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
    this.analyticsCaseProvider = analyticsCaseProvider;
  }

  @Override
  public DashboardPresenter get() {
    // Each call creates a new presenter and asks every provider again, so a model provider that
    // returns new objects yields a fresh DashboardModel per presenter.
    return new DashboardPresenter(modelProvider.get(), contextProvider.get(), analyticSubjectProvider.get(), analyticsCaseProvider.get());
  }

  public static DashboardPresenter_Factory create(Provider<DashboardModel> modelProvider,
      Provider<Context> contextProvider, Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<DashboardConfigChangeAnalyticsCase> analyticsCaseProvider) {
    return new DashboardPresenter_Factory(modelProvider, contextProvider, analyticSubjectProvider, analyticsCaseProvider);
  }
}
