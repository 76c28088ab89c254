/*
 * Builds a RemoteConnectionAnalyticsCase from a Context and a Subject of AnalyticData.
 * AnalyticsDispatcher_Factory supplies the dispatcher with the same Subject type, so events this
 * case emits reach the dispatcher only when both providers hand out the same Subject instance.
 */
package com.ralmefen.intercom.connection.remote;

import android.content.Context;

import com.ralmefen.intercom.analytics.AnalyticData;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class RemoteConnectionAnalyticsCase_Factory implements Factory<RemoteConnectionAnalyticsCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  public RemoteConnectionAnalyticsCase_Factory(Provider<Context> contextProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    this.contextProvider = contextProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
  }

  @Override
  public RemoteConnectionAnalyticsCase get() {
    // A new case object is made on each call. RemoteConnection_Factory receives it through its own
    // provider of this type.
    return new RemoteConnectionAnalyticsCase(contextProvider.get(), analyticSubjectProvider.get());
  }

  public static RemoteConnectionAnalyticsCase_Factory create(
      Provider<Context> contextProvider, Provider<Subject<AnalyticData>> analyticSubjectProvider) {
    return new RemoteConnectionAnalyticsCase_Factory(contextProvider, analyticSubjectProvider);
  }
}
