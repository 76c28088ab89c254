/*
 * Supplies the OkHttp Request.Builder returned by WebSocketModule.provideRequestBuilder. It fails
 * fast through Preconditions.checkNotNull if the module returns null.
 */
package com.ralmefen.websocket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Request;

public final class WebSocketModule_ProvideRequestBuilderFactory implements Factory<Request.Builder> {
  private final WebSocketModule module;

  public WebSocketModule_ProvideRequestBuilderFactory(WebSocketModule module) {
    this.module = module;
  }

  @Override
  public Request.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRequestBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebSocketModule_ProvideRequestBuilderFactory create(WebSocketModule module) {
    return new WebSocketModule_ProvideRequestBuilderFactory(module);
  }

  /**
   * Same null check as get(), for a caller that already holds a module instance instead of this
   * factory.
   */
  public static Request.Builder proxyProvideRequestBuilder(WebSocketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequestBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
