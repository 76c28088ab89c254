/*
 * Builds a RemoteConnection from ten dependencies: the RemoteGroupConnection, an RxStomp client,
 * the OAuth service and repository, the UserManager, the GroupDao, Gson, a ReceiveCaseLog, the
 * RemoteConnectionAnalyticsCase and a Subject of Unit for login errors. The providers are stored
 * untouched at construction. All ten are then resolved together in get, in constructor order.
 */
package com.ralmefen.intercom.connection.remote;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.cloudcommunication.internal.OAuthRepository;
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.stomp.RxStomp;
import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

public final class RemoteConnection_Factory implements Factory<RemoteConnection> {
  private final Provider<RemoteGroupConnection> groupConnectionProvider;

  private final Provider<RxStomp> stompProvider;

  private final Provider<OAuthService> serviceProvider;

  private final Provider<OAuthRepository> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GroupDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReceiveCaseLog> caseLogProvider;

  /**
   * This provider's type matches what RemoteConnectionAnalyticsCase_Factory produces, so the
   * analytics case reaches the connection through this field.
   */
  private final Provider<RemoteConnectionAnalyticsCase> analyticCaseProvider;

  /**
   * A Subject of Unit carries no payload, so subscribers learn only that a login error happened.
   * Sharing it with other parts of the graph needs a scoped provider.
   */
  private final Provider<Subject<Unit>> loginErrorSubjectProvider;

  public RemoteConnection_Factory(Provider<RemoteGroupConnection> groupConnectionProvider,
      Provider<RxStomp> stompProvider, Provider<OAuthService> serviceProvider,
      Provider<OAuthRepository> repositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<GroupDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<ReceiveCaseLog> caseLogProvider, Provider<RemoteConnectionAnalyticsCase> analyticCaseProvider,
      Provider<Subject<Unit>> loginErrorSubjectProvider) {
    this.groupConnectionProvider = groupConnectionProvider;
    this.stompProvider = stompProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.caseLogProvider = caseLogProvider;
    this.analyticCaseProvider = analyticCaseProvider;
    this.loginErrorSubjectProvider = loginErrorSubjectProvider;
  }

  @Override
  public RemoteConnection get() {
    // Every provider is called on each get and no argument is deferred, so all ten dependencies
    // exist before the constructor runs and a new RemoteConnection results each time.
    return new RemoteConnection(groupConnectionProvider.get(), stompProvider.get(), serviceProvider.get(), repositoryProvider.get(), userManagerProvider.get(), daoProvider.get(), gsonProvider.get(), caseLogProvider.get(), analyticCaseProvider.get(), loginErrorSubjectProvider.get());
  }

  /**
   * The static create only wraps the ten providers. Its parameter order matches the constructor's,
   * and it passes them through unchanged.
   */
  public static RemoteConnection_Factory create(
      Provider<RemoteGroupConnection> groupConnectionProvider, Provider<RxStomp> stompProvider,
      Provider<OAuthService> serviceProvider, Provider<OAuthRepository> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupDao> daoProvider,
      Provider<Gson> gsonProvider, Provider<ReceiveCaseLog> caseLogProvider,
      Provider<RemoteConnectionAnalyticsCase> analyticCaseProvider,
      Provider<Subject<Unit>> loginErrorSubjectProvider) {
    return new RemoteConnection_Factory(groupConnectionProvider, stompProvider, serviceProvider, repositoryProvider, userManagerProvider, daoProvider, gsonProvider, caseLogProvider, analyticCaseProvider, loginErrorSubjectProvider);
  }
}
