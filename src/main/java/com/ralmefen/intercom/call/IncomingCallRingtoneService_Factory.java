/*
 * Builds an IncomingCallRingtoneService from a Context taken from the provider, and creates a new
 * service on every get.
 */
package com.ralmefen.intercom.call;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallRingtoneService_Factory implements Factory<IncomingCallRingtoneService> {
  private final Provider<Context> contextProvider;

  public IncomingCallRingtoneService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IncomingCallRingtoneService get() {
    return new IncomingCallRingtoneService(contextProvider.get());
  }

  /**
   * The static entry point only stores the Context provider and does not call it yet.
   */
  public static IncomingCallRingtoneService_Factory create(Provider<Context> contextProvider) {
    return new IncomingCallRingtoneService_Factory(contextProvider);
  }
}
