/*
 * Builds an AgreementWatchdog from five dependencies: UserManager, ConnectionManager,
 * OAuthService, GwApi and a Subject of Unit passed as agreementRequestSubject. Each get() call
 * resolves all five providers together and passes the results straight to the constructor, while
 * create only captures the providers and resolves nothing.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.cloudcommunication.OAuthService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

public final class AgreementWatchdog_Factory implements Factory<AgreementWatchdog> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<GwApi> apiProvider;

  /**
   * A Subject of Unit carries signals with no payload; whether the watchdog and other code share
   * one subject depends on how this provider is bound.
   */
  private final Provider<Subject<Unit>> agreementRequestSubjectProvider;

  public AgreementWatchdog_Factory(Provider<UserManager> userManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<GwApi> apiProvider,
      Provider<Subject<Unit>> agreementRequestSubjectProvider) {
    this.userManagerProvider = userManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.apiProvider = apiProvider;
    this.agreementRequestSubjectProvider = agreementRequestSubjectProvider;
  }

  @Override
  public AgreementWatchdog get() {
    // Argument order must match the AgreementWatchdog constructor; because all five types are
    // distinct, a misordered argument is a compile error rather than a silent swap.
    return new AgreementWatchdog(userManagerProvider.get(), connectionManagerProvider.get(), oAuthServiceProvider.get(), apiProvider.get(), agreementRequestSubjectProvider.get());
  }

  public static AgreementWatchdog_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<GwApi> apiProvider,
      Provider<Subject<Unit>> agreementRequestSubjectProvider) {
    return new AgreementWatchdog_Factory(userManagerProvider, connectionManagerProvider, oAuthServiceProvider, apiProvider, agreementRequestSubjectProvider);
  }
}
