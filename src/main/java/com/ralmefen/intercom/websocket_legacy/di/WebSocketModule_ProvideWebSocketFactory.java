package com.ralmefen.intercom.websocket_legacy.di;

import android.content.res.AssetManager;

import com.ralmefen.intercom.websocket_legacy.WebSocket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type Web socket module provide web socket factory.
 */
public final class WebSocketModule_ProvideWebSocketFactory implements Factory<WebSocket> {
  private final WebSocketModule module;

  /**
   * wsIpProvider and certificateLocationInAssetsProvider are both Provider<String>, so swapping
   * them in the constructor or create call still compiles. Only parameter position keeps the
   * address apart from the certificate location.
   */
  private final Provider<String> wsIpProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<String> certificateLocationInAssetsProvider;

  private final Provider<Boolean> acceptAllCertificatesProvider;

  /**
   * Instantiates a new Web socket module provide web socket factory.
   *
   * @param module the module
   * @param wsIpProvider the ws ip provider
   * @param assetsProvider the assets provider
   * @param certificateLocationInAssetsProvider the certificate location in assets provider
   * @param acceptAllCertificatesProvider the accept all certificates provider
   */
  public WebSocketModule_ProvideWebSocketFactory(WebSocketModule module, Provider<String> wsIpProvider, Provider<AssetManager> assetsProvider, Provider<String> certificateLocationInAssetsProvider, Provider<Boolean> acceptAllCertificatesProvider) {
    this.module = module;
    this.wsIpProvider = wsIpProvider;
    this.assetsProvider = assetsProvider;
    this.certificateLocationInAssetsProvider = certificateLocationInAssetsProvider;
    this.acceptAllCertificatesProvider = acceptAllCertificatesProvider;
  }

  @Override
  public WebSocket get() {
    // Every call resolves all four providers again, left to right, so the socket gets whatever
    // each provider's scope yields at that moment. A null result from the module throws
    // NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideWebSocket(wsIpProvider.get(), assetsProvider.get(), certificateLocationInAssetsProvider.get(), acceptAllCertificatesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create web socket module provide web socket factory.
   *
   * @param module the module
   * @param wsIpProvider the ws ip provider
   * @param assetsProvider the assets provider
   * @param certificateLocationInAssetsProvider the certificate location in assets provider
   * @param acceptAllCertificatesProvider the accept all certificates provider
   * @return the web socket module provide web socket factory
   */
  public static WebSocketModule_ProvideWebSocketFactory create(WebSocketModule module, Provider<String> wsIpProvider, Provider<AssetManager> assetsProvider, Provider<String> certificateLocationInAssetsProvider, Provider<Boolean> acceptAllCertificatesProvider) {
    return new WebSocketModule_ProvideWebSocketFactory(module, wsIpProvider, assetsProvider, certificateLocationInAssetsProvider, acceptAllCertificatesProvider);
  }

  /**
   * Proxy provide web socket web socket.
   *
   * @param instance the instance
   * @param ip the ip
   * @param assets the assets
   * @param certificateLocationInAssets the certificate location in assets
   * @param acceptAllCertificates the accept all certificates
   * @return the web socket
   */
  public static WebSocket proxyProvideWebSocket(WebSocketModule instance, String ip, AssetManager assets, String certificateLocationInAssets, boolean acceptAllCertificates) {
    // Same null rule as get(), but the values are given directly, so no provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideWebSocket(ip, assets, certificateLocationInAssets, acceptAllCertificates), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
