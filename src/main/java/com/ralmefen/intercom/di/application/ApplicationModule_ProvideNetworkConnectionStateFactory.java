/*
 * Supplies a Function0<Boolean>, a no-argument Kotlin function returning Boolean, taken from
 * ApplicationModule.provideNetworkConnectionState.
 */
package com.ralmefen.intercom.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

public final class ApplicationModule_ProvideNetworkConnectionStateFactory implements Factory<Function0<Boolean>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkConnectionStateFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Function0<Boolean> get() {
    // Only the function object is null-checked. Consumers receive a function to call rather than a
    // value fixed at injection, and this factory never invokes it.
    return Preconditions.checkNotNull(
        module.provideNetworkConnectionState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideNetworkConnectionStateFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkConnectionStateFactory(module);
  }

  public static Function0<Boolean> proxyProvideNetworkConnectionState(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkConnectionState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
