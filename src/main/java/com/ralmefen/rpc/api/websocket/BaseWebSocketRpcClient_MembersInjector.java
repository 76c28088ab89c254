/*
 * Dagger members injector for BaseWebSocketRpcClient: injectMembers takes one value from each
 * provider and writes it straight into the client's webSocket and gson fields, with the socket set
 * first.
 */
package com.ralmefen.rpc.api.websocket;

import com.ralmefen.websocket.RxWebSocket;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebSocketRpcClient_MembersInjector implements MembersInjector<BaseWebSocketRpcClient>
{
  private final Provider<RxWebSocket> webSocketProvider;

  private final Provider<Gson> gsonProvider;

  public BaseWebSocketRpcClient_MembersInjector(
      Provider<RxWebSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    this.webSocketProvider = webSocketProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseWebSocketRpcClient> create(
      Provider<RxWebSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    return new BaseWebSocketRpcClient_MembersInjector(webSocketProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseWebSocketRpcClient instance) {
    // A new value is fetched from each provider on every call, so whether instances are shared
    // depends on how the providers are scoped.
    injectWebSocket(instance, webSocketProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static so that injectors and factories for subclasses, such as WebSocketRpcApi, can fill the
   * inherited field without an instance of this injector.
   */
  public static void injectWebSocket(
      BaseWebSocketRpcClient instance, RxWebSocket webSocket) {
    instance.webSocket = webSocket;
  }

  public static void injectGson(BaseWebSocketRpcClient instance, Gson gson) {
    instance.gson = gson;
  }
}
