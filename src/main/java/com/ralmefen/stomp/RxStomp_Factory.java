/*
 * Builds RxStomp objects for dependency injection by asking one provider for a Stomp and another
 * for a Gson on each get call.
 */
package com.ralmefen.stomp;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxStomp_Factory implements Factory<RxStomp> {
  private final Provider<Stomp> stompProvider;

  private final Provider<Gson> gsonProvider;

  public RxStomp_Factory(Provider<Stomp> stompProvider, Provider<Gson> gsonProvider) {
    this.stompProvider = stompProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RxStomp get() {
    // Both providers are called again on every get, so whether RxStomp instances share a Stomp or
    // Gson depends on the providers.
    return new RxStomp(stompProvider.get(), gsonProvider.get());
  }

  public static RxStomp_Factory create(Provider<Stomp> stompProvider, Provider<Gson> gsonProvider) {
    return new RxStomp_Factory(stompProvider, gsonProvider);
  }
}
