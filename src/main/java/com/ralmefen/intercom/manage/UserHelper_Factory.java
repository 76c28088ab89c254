/*
 * Creates UserHelper instances for Dagger from five providers: users, connections, the
 * FtiFlowModel, the GwApi client and a Boolean subject. The factory only keeps the providers.
 * Every get call asks each provider anew and passes the results to the UserHelper constructor in a
 * fixed order. Whether the same objects come back each time depends on how those providers are
 * scoped.
 */
package com.ralmefen.intercom.manage;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.ui.fti.FtiFlowModel;
import com.ralmefen.restapi.GwApi;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class UserHelper_Factory implements Factory<UserHelper> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<FtiFlowModel> ftiFlowModelProvider;

  private final Provider<GwApi> gwApiProvider;

  /**
   * Supplies the RxJava Boolean subject that UserHelper receives as its last constructor argument.
   */
  private final Provider<Subject<Boolean>> cloudCachedTreeTurnOnOffSubjectProvider;

  public UserHelper_Factory(Provider<UserManager> userManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FtiFlowModel> ftiFlowModelProvider, Provider<GwApi> gwApiProvider,
      Provider<Subject<Boolean>> cloudCachedTreeTurnOnOffSubjectProvider) {
    this.userManagerProvider = userManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.ftiFlowModelProvider = ftiFlowModelProvider;
    this.gwApiProvider = gwApiProvider;
    this.cloudCachedTreeTurnOnOffSubjectProvider = cloudCachedTreeTurnOnOffSubjectProvider;
  }

  @Override
  public UserHelper get() {
    // Arguments are resolved left to right in constructor order, so a provider that throws stops
    // construction before any later provider is queried.
    return new UserHelper(
        userManagerProvider.get(),
        connectionManagerProvider.get(),
        ftiFlowModelProvider.get(),
        gwApiProvider.get(),
        cloudCachedTreeTurnOnOffSubjectProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers and calls none of them.
   */
  public static UserHelper_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FtiFlowModel> ftiFlowModelProvider, Provider<GwApi> gwApiProvider,
      Provider<Subject<Boolean>> cloudCachedTreeTurnOnOffSubjectProvider) {
    return new UserHelper_Factory(userManagerProvider, connectionManagerProvider, ftiFlowModelProvider, gwApiProvider, cloudCachedTreeTurnOnOffSubjectProvider);
  }
}
