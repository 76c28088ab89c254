package com.ralmefen.timber.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here. Each get calls the module again and so builds a new Gson; sharing one
 * instance depends on the scoping of the binding.
 */
public final class TimberModule_ProvideGsonFactory implements Factory<Gson> {
  private final TimberModule module;

  public TimberModule_ProvideGsonFactory(TimberModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimberModule_ProvideGsonFactory create(TimberModule module) {
    return new TimberModule_ProvideGsonFactory(module);
  }

  /**
   * Same null check, for callers holding the module instance directly.
   */
  public static Gson proxyProvideGson(TimberModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
