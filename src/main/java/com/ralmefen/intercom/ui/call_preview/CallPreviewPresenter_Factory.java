/*
 * Creates CallPreviewPresenter objects from seven providers: the call preview model, the
 * notification and ringtone services for incoming calls, two watchdog managers, the analytics
 * subject and the configuration change analytics case. Nothing is resolved at construction; get()
 * pulls every dependency and returns a new presenter each time. When wired to this factory,
 * CallPreviewActivity_MembersInjector places that presenter in the activity's presenter field.
 */
package com.ralmefen.intercom.ui.call_preview;

import com.ralmefen.intercom.analytics.AnalyticData;
import com.ralmefen.intercom.call.IncomingCallNotificationService;
import com.ralmefen.intercom.call.IncomingCallRingtoneService;
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager;
import com.ralmefen.intercom.watchdog.WatchdogManager;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CallPreviewPresenter_Factory implements Factory<CallPreviewPresenter> {
  private final Provider<CallPreviewModel> modelProvider;

  private final Provider<IncomingCallNotificationService> notificationServiceProvider;

  private final Provider<WatchdogManager> watchdogManagerProvider;

  private final Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider;

  /**
   * The presenter receives a Subject<AnalyticData> directly, and the analytics case is also built
   * on one; whether the two share a single subject depends on provider scope.
   */
  private final Provider<Subject<AnalyticData>> analyticSubjectProvider;

  private final Provider<CallPreviewConfigChangeAnalyticsCase> analyticsCaseProvider;

  private final Provider<IncomingCallRingtoneService> ringtoneServiceProvider;

  public CallPreviewPresenter_Factory(Provider<CallPreviewModel> modelProvider,
      Provider<IncomingCallNotificationService> notificationServiceProvider,
      Provider<WatchdogManager> watchdogManagerProvider,
      Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<CallPreviewConfigChangeAnalyticsCase> analyticsCaseProvider,
      Provider<IncomingCallRingtoneService> ringtoneServiceProvider) {
    this.modelProvider = modelProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.watchdogManagerProvider = watchdogManagerProvider;
    this.longRunningWatchdogManagerProvider = longRunningWatchdogManagerProvider;
    this.analyticSubjectProvider = analyticSubjectProvider;
    this.analyticsCaseProvider = analyticsCaseProvider;
    this.ringtoneServiceProvider = ringtoneServiceProvider;
  }

  @Override
  public CallPreviewPresenter get() {
    // Arguments resolve left to right, so the model is obtained before the services and managers;
    // a model provider backed by CallPreviewModel_Factory builds a whole new model, with its
    // twelve dependencies, for each presenter.
    return new CallPreviewPresenter(
        modelProvider.get(),
        notificationServiceProvider.get(),
        watchdogManagerProvider.get(),
        longRunningWatchdogManagerProvider.get(),
        analyticSubjectProvider.get(),
        analyticsCaseProvider.get(),
        ringtoneServiceProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor.
   */
  public static CallPreviewPresenter_Factory create(Provider<CallPreviewModel> modelProvider,
      Provider<IncomingCallNotificationService> notificationServiceProvider,
      Provider<WatchdogManager> watchdogManagerProvider,
      Provider<LongRunningWatchdogManager> longRunningWatchdogManagerProvider,
      Provider<Subject<AnalyticData>> analyticSubjectProvider,
      Provider<CallPreviewConfigChangeAnalyticsCase> analyticsCaseProvider,
      Provider<IncomingCallRingtoneService> ringtoneServiceProvider) {
    return new CallPreviewPresenter_Factory(modelProvider, notificationServiceProvider, watchdogManagerProvider, longRunningWatchdogManagerProvider, analyticSubjectProvider, analyticsCaseProvider, ringtoneServiceProvider);
  }
}
