/*
 * Builds a new IncomingCallNotificationService on every get() call, pulling its context, cached
 * incoming-call DAO and debug flag from three providers stored at construction. The static create
 * method only stores those providers, so nothing is resolved until get() runs.
 */
package com.ralmefen.intercom.notification;

import android.content.Context;

import com.ralmefen.intercom.storage.dao.IncomingCallCachedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link IncomingCallNotificationService}.
 */
public final class IncomingCallNotificationService_Factory implements Factory<IncomingCallNotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<IncomingCallCachedDao> daoProvider;

  private final Provider<Boolean> debugProvider;

  public IncomingCallNotificationService_Factory(Provider<Context> contextProvider,
      Provider<IncomingCallCachedDao> daoProvider, Provider<Boolean> debugProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public IncomingCallNotificationService get() {
    // The provider values must be passed in the service constructor's parameter order: context,
    // then DAO, then the debug flag.
    return new IncomingCallNotificationService(
        contextProvider.get(), daoProvider.get(), debugProvider.get());
  }

  public static IncomingCallNotificationService_Factory create(
      Provider<Context> contextProvider, Provider<IncomingCallCachedDao> daoProvider,
      Provider<Boolean> debugProvider) {
    return new IncomingCallNotificationService_Factory(contextProvider, daoProvider, debugProvider);
  }
}
