/*
 * Sets the requestBuilder and client fields of an already constructed RxWebSocket. It does this
 * either from stored providers via injectMembers, or directly through the static helpers that
 * RxWebSocket_Factory also calls.
 */
package com.ralmefen.websocket;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RxWebSocket_MembersInjector implements MembersInjector<RxWebSocket> {
  private final Provider<Request.Builder> requestBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RxWebSocket_MembersInjector(
      Provider<Request.Builder> requestBuilderProvider, Provider<OkHttpClient> clientProvider) {
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<RxWebSocket> create(
      Provider<Request.Builder> requestBuilderProvider, Provider<OkHttpClient> clientProvider) {
    return new RxWebSocket_MembersInjector(requestBuilderProvider, clientProvider);
  }

  @Override
  public void injectMembers(RxWebSocket instance) {
    // Each call asks both providers again, so injecting the same instance twice replaces its
    // fields with whatever the providers return at that time.
    injectRequestBuilder(instance, requestBuilderProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectRequestBuilder(RxWebSocket instance, Request.Builder requestBuilder) {
    // Writes the field directly, so the field must be reachable from this package. No null check
    // is made here.
    instance.requestBuilder = requestBuilder;
  }

  public static void injectClient(RxWebSocket instance, OkHttpClient client) {
    instance.client = client;
  }
}
