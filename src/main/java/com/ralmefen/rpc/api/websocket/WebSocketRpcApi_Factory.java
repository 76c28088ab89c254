/*
 * Dagger factory for WebSocketRpcApi: get() calls the no-argument constructor, then fills the
 * inherited webSocket and gson fields through the static setters of
 * BaseWebSocketRpcClient_MembersInjector.
 */
package com.ralmefen.rpc.api.websocket;

import com.ralmefen.websocket.RxWebSocket;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketRpcApi_Factory implements Factory<WebSocketRpcApi> {
  private final Provider<RxWebSocket> webSocketProvider;

  private final Provider<Gson> gsonProvider;

  public WebSocketRpcApi_Factory(Provider<RxWebSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    this.webSocketProvider = webSocketProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebSocketRpcApi get() {
    // Each get() builds a new instance. The fields are assigned only after construction, so they
    // are still null while the constructor runs.
    WebSocketRpcApi instance = new WebSocketRpcApi();
    BaseWebSocketRpcClient_MembersInjector.injectWebSocket(instance, webSocketProvider.get());
    BaseWebSocketRpcClient_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static WebSocketRpcApi_Factory create(Provider<RxWebSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    return new WebSocketRpcApi_Factory(webSocketProvider, gsonProvider);
  }

  /** This method simply delegates to the constructor of the provided Type. */
  public static WebSocketRpcApi newWebSocketRpcApi() {
    return new WebSocketRpcApi();
  }
}
