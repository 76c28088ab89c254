/*
 * Constructs CallPreviewConfigChangeAnalyticsCase around a Subject<AnalyticData>, which as an
 * RxJava Subject can both emit and receive AnalyticData values; CallPreviewPresenter_Factory
 * depends on this case and on the same subject type.
 */
package com.ralmefen.intercom.ui.call_preview;

import com.ralmefen.intercom.analytics.AnalyticData;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CallPreviewConfigChangeAnalyticsCase_Factory implements Factory<CallPreviewConfigChangeAnalyticsCase> {
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  public CallPreviewConfigChangeAnalyticsCase_Factory(
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    this.analyticSubjectProvider = analyticSubjectProvider;
  }

  @Override
  public CallPreviewConfigChangeAnalyticsCase get() {
    // Whatever Subject the provider returns is passed through as it is.
    return new CallPreviewConfigChangeAnalyticsCase(analyticSubjectProvider.get());
  }

  public static CallPreviewConfigChangeAnalyticsCase_Factory create(
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    return new CallPreviewConfigChangeAnalyticsCase_Factory(analyticSubjectProvider);
  }
}
