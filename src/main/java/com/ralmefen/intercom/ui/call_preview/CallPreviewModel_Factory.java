/*
 * Assembles a CallPreviewModel from twelve collaborators: SIP call handling, call state and
 * events, connection management, four watchdogs, raw snappy storage, a cache service, an MJPEG
 * stream loader and the hardware info DAO. Creating the factory only stores the providers; every
 * dependency is pulled when get() is called, and each get() produces a separate CallPreviewModel.
 * The providers are called in the same order in which the constructor takes its arguments.
 * CallPreviewPresenter_Factory then asks for this model through its own model provider.
 */
package com.ralmefen.intercom.ui.call_preview;

import com.ralmefen.intercom.cache.CacheService;
import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.sip.SipCallManager;
import com.ralmefen.intercom.sip.SipCallStateManager;
import com.ralmefen.intercom.sip.SipEventBus;
import com.ralmefen.intercom.storage.dao.HardwareInfoDao;
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog;
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog;
import com.ralmefen.intercom.watchdog.PhoneCallStateWatchdog;
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog;
import com.ralmefen.snappydb.storage.RxSnappyDbStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallPreviewModel_Factory implements Factory<CallPreviewModel> {
  private final Provider<SipCallManager> sipCallManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider;

  private final Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider;

  /**
   * The model gets storage here and also indirectly through hardwareInfoDaoProvider, since
   * HardwareInfoDao is built on RxSnappyDbStorage; whether both refer to one storage object
   * depends on how those providers are scoped.
   */
  private final Provider<RxSnappyDbStorage> storageProvider;

  private final Provider<CacheService> cacheProvider;

  /**
   * MjpegStreamLoader_Factory makes a new loader on each get(), so if that factory backs this
   * provider, each model gets its own loader.
   */
  private final Provider<MjpegStreamLoader> mjpegStreamLoaderProvider;

  private final Provider<SipEventBus> sipEventBusProvider;

  private final Provider<SipCallStateManager> sipCallStateManagerProvider;

  private final Provider<HardwareInfoDao> hardwareInfoDaoProvider;

  private final Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider;

  private final Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider;

  /**
   * The parameter order must line up with create() and with the argument list in get(); no null
   * checks are done here, so a missing provider surfaces only when get() dereferences it.
   */
  public CallPreviewModel_Factory(
      Provider<SipCallManager> sipCallManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<RxSnappyDbStorage> storageProvider,
      Provider<CacheService> cacheProvider,
      Provider<MjpegStreamLoader> mjpegStreamLoaderProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<SipCallStateManager> sipCallStateManagerProvider,
      Provider<HardwareInfoDao> hardwareInfoDaoProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider) {
    this.sipCallManagerProvider = sipCallManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.localConnectionWatchdogProvider = localConnectionWatchdogProvider;
    this.sipConnectionWatchdogProvider = sipConnectionWatchdogProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.mjpegStreamLoaderProvider = mjpegStreamLoaderProvider;
    this.sipEventBusProvider = sipEventBusProvider;
    this.sipCallStateManagerProvider = sipCallStateManagerProvider;
    this.hardwareInfoDaoProvider = hardwareInfoDaoProvider;
    this.connectionStatusWatchdogProvider = connectionStatusWatchdogProvider;
    this.phoneCallStateWatchdogProvider = phoneCallStateWatchdogProvider;
  }

  @Override
  public CallPreviewModel get() {
    // Arguments are evaluated left to right, so sipCallManagerProvider is resolved first and
    // phoneCallStateWatchdogProvider last; if one provider throws, the later ones are never called
    // and no model is created.
    return new CallPreviewModel(
        sipCallManagerProvider.get(),
        connectionManagerProvider.get(),
        localConnectionWatchdogProvider.get(),
        sipConnectionWatchdogProvider.get(),
        storageProvider.get(),
        cacheProvider.get(),
        mjpegStreamLoaderProvider.get(),
        sipEventBusProvider.get(),
        sipCallStateManagerProvider.get(),
        hardwareInfoDaoProvider.get(),
        connectionStatusWatchdogProvider.get(),
        phoneCallStateWatchdogProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, taking the same twelve providers in the
   * same order.
   */
  public static CallPreviewModel_Factory create(
      Provider<SipCallManager> sipCallManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LocalConnectionWatchdog> localConnectionWatchdogProvider,
      Provider<SipConnectionWatchdog> sipConnectionWatchdogProvider,
      Provider<RxSnappyDbStorage> storageProvider,
      Provider<CacheService> cacheProvider,
      Provider<MjpegStreamLoader> mjpegStreamLoaderProvider,
      Provider<SipEventBus> sipEventBusProvider,
      Provider<SipCallStateManager> sipCallStateManagerProvider,
      Provider<HardwareInfoDao> hardwareInfoDaoProvider,
      Provider<ConnectionStatusWatchdog> connectionStatusWatchdogProvider,
      Provider<PhoneCallStateWatchdog> phoneCallStateWatchdogProvider) {
    return new CallPreviewModel_Factory(sipCallManagerProvider, connectionManagerProvider, localConnectionWatchdogProvider, sipConnectionWatchdogProvider, storageProvider, cacheProvider, mjpegStreamLoaderProvider, sipEventBusProvider, sipCallStateManagerProvider, hardwareInfoDaoProvider, connectionStatusWatchdogProvider, phoneCallStateWatchdogProvider);
  }
}
