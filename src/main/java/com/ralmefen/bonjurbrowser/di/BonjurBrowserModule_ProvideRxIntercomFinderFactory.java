/*
 * Supplies an RxIntercomFinder to a Dagger graph by passing a Context to
 * BonjurBrowserModule.provideRxIntercomFinder. The get path fetches the Context from its provider,
 * while the static proxy takes one directly.
 */
package com.ralmefen.bonjurbrowser.di;

import android.content.Context;

import com.ralmefen.bonjurbrowser.rx.RxIntercomFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BonjurBrowserModule_ProvideRxIntercomFinderFactory implements Factory<RxIntercomFinder> {
  private final BonjurBrowserModule module;

  private final Provider<Context> contextProvider;

  public BonjurBrowserModule_ProvideRxIntercomFinderFactory(BonjurBrowserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxIntercomFinder get() {
    // Each call reads the Context provider and runs the module method anew. A null finder fails
    // checkNotNull with a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRxIntercomFinder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BonjurBrowserModule_ProvideRxIntercomFinderFactory create(BonjurBrowserModule module,
      Provider<Context> contextProvider) {
    return new BonjurBrowserModule_ProvideRxIntercomFinderFactory(module, contextProvider);
  }

  public static RxIntercomFinder proxyProvideRxIntercomFinder(BonjurBrowserModule instance,
      Context context) {
    // Same null check as get, for callers that already hold the module and a Context.
    return Preconditions.checkNotNull(
        instance.provideRxIntercomFinder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
