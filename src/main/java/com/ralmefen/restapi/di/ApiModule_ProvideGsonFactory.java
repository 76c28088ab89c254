package com.ralmefen.restapi.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The type Api module provide gson factory.
 */
public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  /**
   * Instantiates a new Api module provide gson factory.
   *
   * @param module the module
   */
  public ApiModule_ProvideGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module builds a new Gson on every call; sharing one instance is left to the scoped
    // provider that wraps this factory. A null Gson from the module throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Create api module provide gson factory.
   *
   * @param module the module
   * @return the api module provide gson factory
   */
  public static ApiModule_ProvideGsonFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonFactory(module);
  }

  /**
   * Proxy provide gson gson.
   *
   * @param instance the instance
   * @return the gson
   */
  public static Gson proxyProvideGson(ApiModule instance) {
    // Same null check, for callers holding the module instance directly.
    return Preconditions.checkNotNull(
        instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
