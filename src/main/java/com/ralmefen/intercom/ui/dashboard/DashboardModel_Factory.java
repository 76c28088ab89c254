/*
 * Creates DashboardModel instances from nine providers: the gateway API, two DAOs, the connection
 * and user managers, and four watchdogs. Eight of them are resolved eagerly with get inside each
 * get call. The GwApi provider is instead wrapped with DoubleCheck.lazy, so the API object is not
 * obtained until the model first asks for it. The constructor and create only store providers, and
 * no dependency is touched until get runs.
 */
package com.ralmefen.intercom.ui.dashboard;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.intercom.watchdog.AgreementWatchdog;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.restapi.GwApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DashboardModel_Factory implements Factory<DashboardModel> {
    /**
     * Consumed through a Lazy rather than resolved directly; see the DoubleCheck.lazy call in get.
     */
    private final Provider<GwApi> gwApiProvider;

    private final Provider<GroupDao> groupDaoProvider;

    private final Provider<LogsStatusDao> logsStatusDaoProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

    private final Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

    private final Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

    private final Provider<AgreementWatchdog> agreementWatchdogProvider;

    public DashboardModel_Factory(Provider<GwApi> gwApiProvider,
                                  Provider<GroupDao> groupDaoProvider, Provider<LogsStatusDao> logsStatusDaoProvider,
                                  Provider<ConnectionManager> connectionManagerProvider,
                                  Provider<UserManager> userManagerProvider,
                                  Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
                                  Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
                                  Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
                                  Provider<AgreementWatchdog> agreementWatchdogProvider) {
        this.gwApiProvider = gwApiProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.logsStatusDaoProvider = logsStatusDaoProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
        this.localConnectionWatchdogProvider = localConnectionWatchdogProvider;
        this.sipConnectionWatchdogProvider = sipConnectionWatchdogProvider;
        this.agreementWatchdogProvider = agreementWatchdogProvider;
    }

    @Override
    public DashboardModel get() {
        // Adding or removing a dependency means changing the field list, the constructor, create
        // and this call together, keeping the same positional order as the DashboardModel
        // constructor.
        return new DashboardModel(
                DoubleCheck.lazy(gwApiProvider),
                groupDaoProvider.get(),
                logsStatusDaoProvider.get(),
                connectionManagerProvider.get(),
                userManagerProvider.get(),
                connectionStatusWatchdogProvider.get(),
                localConnectionWatchdogProvider.get(),
                sipConnectionWatchdogProvider.get(),
                agreementWatchdogProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; since Factory extends Provider, the
     * returned object can be passed wherever a Provider of DashboardModel is expected.
     */
    public static DashboardModel_Factory create(
            Provider<GwApi> gwApiProvider,
            Provider<GroupDao> groupDaoProvider,
            Provider<LogsStatusDao> logsStatusDaoProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<UserManager> userManagerProvider,
            Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
            Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
            Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
            Provider<AgreementWatchdog> agreementWatchdogProvider) {
        return new DashboardModel_Factory(
                gwApiProvider,
                groupDaoProvider,
                logsStatusDaoProvider,
                connectionManagerProvider,
                userManagerProvider,
                connectionStatusWatchdogProvider,
                localConnectionWatchdogProvider,
                sipConnectionWatchdogProvider,
                agreementWatchdogProvider);
    }
}
