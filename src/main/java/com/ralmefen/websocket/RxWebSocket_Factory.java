/*
 * Builds RxWebSocket instances for Dagger. get() constructs one with the no-argument constructor,
 * then fills its request builder and client fields through the static RxWebSocket_MembersInjector
 * helpers, using values from the two providers.
 */
package com.ralmefen.websocket;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RxWebSocket_Factory implements Factory<RxWebSocket> {
  private final Provider<Request.Builder> requestBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RxWebSocket_Factory(
      Provider<Request.Builder> requestBuilderProvider, Provider<OkHttpClient> clientProvider) {
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RxWebSocket get() {
    // Each get() returns a new instance and asks both providers again. Whether the builder or
    // client is shared between instances depends only on what those providers return.
    RxWebSocket instance = newRxWebSocket();
    RxWebSocket_MembersInjector.injectRequestBuilder(
        instance, requestBuilderProvider.get());
    RxWebSocket_MembersInjector.injectClient(instance, clientProvider.get());
    return instance;
  }

  public static RxWebSocket_Factory create(
      Provider<Request.Builder> requestBuilderProvider, Provider<OkHttpClient> clientProvider) {
    return new RxWebSocket_Factory(requestBuilderProvider, clientProvider);
  }

  public static RxWebSocket newRxWebSocket() {
    return new RxWebSocket();
  }
}
