/*
 * Dagger members injector for WebSocketRpcApi that fills an existing instance. It sets only the
 * two fields declared on BaseWebSocketRpcClient and reuses that class's static setters instead of
 * assigning them itself.
 */
package com.ralmefen.rpc.api.websocket;

import com.ralmefen.websocket.RxWebSocket;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebSocketRpcApi_MembersInjector implements MembersInjector<WebSocketRpcApi> {
  private final Provider<RxWebSocket> webSocketProvider;

  private final Provider<Gson> gsonProvider;

  public WebSocketRpcApi_MembersInjector(
      Provider<RxWebSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    this.webSocketProvider = webSocketProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WebSocketRpcApi> create(
      Provider<RxWebSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    return new WebSocketRpcApi_MembersInjector(webSocketProvider, gsonProvider);
  }

  @Override
  public void injectMembers(WebSocketRpcApi instance) {
    // Follows the base injector's order, socket before Gson, and takes a fresh value from each
    // provider on every call.
    BaseWebSocketRpcClient_MembersInjector.injectWebSocket(instance, webSocketProvider.get());
    BaseWebSocketRpcClient_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
