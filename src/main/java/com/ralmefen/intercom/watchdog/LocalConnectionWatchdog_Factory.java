/*
 * Builds a LocalConnectionWatchdog each time its get() is called, for the dependency injection
 * framework. The constructor and the static create method only store one Provider per dependency
 * and call none of them, so nothing is looked up while the object graph is being wired. Each get()
 * then asks all five providers for a value and passes the results to the watchdog's constructor,
 * in the order of its parameters. Because a new watchdog is built on every call, sharing one
 * instance depends on the binding's scope outside this class.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder;
import com.ralmefen.intercom.manage.user.UserManager;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.util.helper.LocalDevicesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalConnectionWatchdog_Factory implements Factory<LocalConnectionWatchdog> {
  private final Provider<RxIntercomFinder> intercomFinderProvider;

  private final Provider<GroupDao> daoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private final Provider<LocalDevicesHelper> localDevicesHelperProvider;

  /**
   * Stores the providers without calling them. A null provider is not caught here; it shows up as
   * a NullPointerException only when get() runs.
   */
  public LocalConnectionWatchdog_Factory(Provider<RxIntercomFinder> intercomFinderProvider,
      Provider<GroupDao> daoProvider, Provider<UserManager> userManagerProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<LocalDevicesHelper> localDevicesHelperProvider) {
    this.intercomFinderProvider = intercomFinderProvider;
    this.daoProvider = daoProvider;
    this.userManagerProvider = userManagerProvider;
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
    this.localDevicesHelperProvider = localDevicesHelperProvider;
  }

  @Override
  public LocalConnectionWatchdog get() {
    // Java evaluates these arguments left to right, so the finder provider is asked first and the
    // helper provider last. If one provider throws, the later ones are not called and no watchdog
    // is built. The ConnectionStatusWatchdog passed in is the same object other watchdogs receive
    // only if its binding is scoped.
    return new LocalConnectionWatchdog(intercomFinderProvider.get(), daoProvider.get(), userManagerProvider.get(), connectionStatusWatchdogProvider.get(), localDevicesHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that forwards the same five providers unchanged.
   */
  public static LocalConnectionWatchdog_Factory create(
      Provider<RxIntercomFinder> intercomFinderProvider, Provider<GroupDao> daoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<LocalDevicesHelper> localDevicesHelperProvider) {
    return new LocalConnectionWatchdog_Factory(intercomFinderProvider, daoProvider, userManagerProvider, connectionStatusWatchdogProvider, localDevicesHelperProvider);
  }
}
