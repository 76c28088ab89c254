/*
 * Supplies the OkHttpClient made by WebSocketModule.provideWebSocket and gathers its four inputs
 * from providers. The inputs are the asset manager, the certificate path inside the assets, a flag
 * for accepting all certificates, and an HTTP logging interceptor. get() reads each provider and
 * calls the module method on every call, and it rejects a null result.
 */
package com.ralmefen.websocket.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class WebSocketModule_ProvideWebSocketFactory implements Factory<OkHttpClient> {
  private final WebSocketModule module;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<String> certificateLocationInAssetsProvider;

  private final Provider<Boolean> wsAcceptAllCertificatesProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public WebSocketModule_ProvideWebSocketFactory(
      WebSocketModule module,
      Provider<AssetManager> assetsProvider,
      Provider<String> certificateLocationInAssetsProvider,
      Provider<Boolean> wsAcceptAllCertificatesProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.assetsProvider = assetsProvider;
    this.certificateLocationInAssetsProvider = certificateLocationInAssetsProvider;
    this.wsAcceptAllCertificatesProvider = wsAcceptAllCertificatesProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider values are passed in the order of provideWebSocket's parameters. Swapping two
    // providers of the same type here would compile but feed the wrong value.
    return Preconditions.checkNotNull(
        module.provideWebSocket(
            assetsProvider.get(),
            certificateLocationInAssetsProvider.get(),
            wsAcceptAllCertificatesProvider.get(),
            httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebSocketModule_ProvideWebSocketFactory create(
      WebSocketModule module,
      Provider<AssetManager> assetsProvider,
      Provider<String> certificateLocationInAssetsProvider,
      Provider<Boolean> wsAcceptAllCertificatesProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new WebSocketModule_ProvideWebSocketFactory(
        module,
        assetsProvider,
        certificateLocationInAssetsProvider,
        wsAcceptAllCertificatesProvider,
        httpLoggingInterceptorProvider);
  }

  /**
   * Static path for callers that already hold the inputs. It takes a primitive boolean where get()
   * reads a Boolean from its provider, and it applies the same non-null check to the returned
   * client.
   */
  public static OkHttpClient proxyProvideWebSocket(
      WebSocketModule instance,
      AssetManager assets,
      String certificateLocationInAssets,
      boolean wsAcceptAllCertificates,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideWebSocket(
            assets,
            certificateLocationInAssets,
            wsAcceptAllCertificates,
            httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
