/*
 * Creates a LocalGroupConnection from an RxIntercomFinder, a LocalDevicesHelper and a GroupDao,
 * all taken from providers when get is called. The GroupDao type is also requested by the
 * LocalConnection and remote connection factories, so these objects share one DAO only if its
 * provider is scoped.
 */
package com.ralmefen.intercom.connection.local;

import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder;
import com.ralmefen.intercom.storage.dao.GroupDao;
import com.ralmefen.intercom.util.helper.LocalDevicesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalGroupConnection_Factory implements Factory<LocalGroupConnection> {
  private final Provider<RxIntercomFinder> intercomFinderProvider;

  private final Provider<LocalDevicesHelper> localDevicesHelperProvider;

  private final Provider<GroupDao> groupDaoProvider;

  public LocalGroupConnection_Factory(Provider<RxIntercomFinder> intercomFinderProvider,
      Provider<LocalDevicesHelper> localDevicesHelperProvider,
      Provider<GroupDao> groupDaoProvider) {
    this.intercomFinderProvider = intercomFinderProvider;
    this.localDevicesHelperProvider = localDevicesHelperProvider;
    this.groupDaoProvider = groupDaoProvider;
  }

  @Override
  public LocalGroupConnection get() {
    // All three dependencies are resolved at once here, unlike the lazily wrapped GwApi in
    // RemoteGroupConnection_Factory.
    return new LocalGroupConnection(intercomFinderProvider.get(), localDevicesHelperProvider.get(), groupDaoProvider.get());
  }

  public static LocalGroupConnection_Factory create(
      Provider<RxIntercomFinder> intercomFinderProvider,
      Provider<LocalDevicesHelper> localDevicesHelperProvider,
      Provider<GroupDao> groupDaoProvider) {
    return new LocalGroupConnection_Factory(intercomFinderProvider, localDevicesHelperProvider, groupDaoProvider);
  }
}
