/*
 * Supplies IncomingCallNotificationService instances by passing a Context, an
 * IncomingCallCachedDao and a Boolean debug flag, each fetched from its own provider, into the
 * constructor.
 */
package com.ralmefen.intercom.call;

import android.content.Context;

import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallNotificationService_Factory implements Factory<IncomingCallNotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<IncomingCallCachedDao> daoProvider;

  /**
   * The debug flag arrives as a provided Boolean, so the object graph decides its value rather
   * than this class.
   */
  private final Provider<Boolean> debugProvider;

  public IncomingCallNotificationService_Factory(Provider<Context> contextProvider,
      Provider<IncomingCallCachedDao> daoProvider, Provider<Boolean> debugProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public IncomingCallNotificationService get() {
    // The three providers are called in constructor order on every call, and each call builds a
    // new service.
    return new IncomingCallNotificationService(contextProvider.get(), daoProvider.get(), debugProvider.get());
  }

  public static IncomingCallNotificationService_Factory create(
      Provider<Context> contextProvider, Provider<IncomingCallCachedDao> daoProvider,
      Provider<Boolean> debugProvider) {
    return new IncomingCallNotificationService_Factory(contextProvider, daoProvider, debugProvider);
  }
}
