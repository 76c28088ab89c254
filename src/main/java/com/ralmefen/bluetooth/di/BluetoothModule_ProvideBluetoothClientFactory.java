/*
 * Supplies BluetoothClient instances to a Dagger graph by calling
 * BluetoothModule.provideBluetoothClient with a Context and a debug flag. get reads both values
 * from their providers on every call, and the static proxy takes them as plain arguments. Both
 * paths reject a null result from the module.
 */
package com.ralmefen.bluetooth.di;

import android.content.Context;

import com.ralmefen.bluetooth.BluetoothClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideBluetoothClientFactory implements Factory<BluetoothClient> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> debugProvider;

  public BluetoothModule_ProvideBluetoothClientFactory(BluetoothModule module,
      Provider<Context> contextProvider, Provider<Boolean> debugProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public BluetoothClient get() {
    // Nothing is cached here: each get asks both providers and the module again. A null client
    // makes checkNotNull throw a NullPointerException that carries the message.
    return Preconditions.checkNotNull(
        module.provideBluetoothClient(contextProvider.get(), debugProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BluetoothModule_ProvideBluetoothClientFactory create(BluetoothModule module,
      Provider<Context> contextProvider, Provider<Boolean> debugProvider) {
    return new BluetoothModule_ProvideBluetoothClientFactory(module, contextProvider, debugProvider);
  }

  public static BluetoothClient proxyProvideBluetoothClient(BluetoothModule instance,
      Context context, boolean debug) {
    return Preconditions.checkNotNull(
        instance.provideBluetoothClient(context, debug), "Cannot return null from a non-@Nullable @Provides method");
  }
}
