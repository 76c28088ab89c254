/*
 * Factory for the SnappyDB DB handle: get() takes a Context from its provider and calls
 * SnappyDbStorageModule.provideSnappyDb, which opens the database named in the module.
 */
package com.ralmefen.snappydb.storage.di;

import android.content.Context;

import com.snappydb.DB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnappyDbStorageModule_ProvideSnappyDbFactory implements Factory<DB> {
  private final SnappyDbStorageModule module;

  private final Provider<Context> contextProvider;

  public SnappyDbStorageModule_ProvideSnappyDbFactory(
      SnappyDbStorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DB get() {
    // Every get() calls the module again, so each call builds a new SnappyDB handle unless the
    // result is cached outside this class. Open failures arrive as the module's RuntimeException
    // before the null check runs.
    return Preconditions.checkNotNull(
        module.provideSnappyDb(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnappyDbStorageModule_ProvideSnappyDbFactory create(
      SnappyDbStorageModule module, Provider<Context> contextProvider) {
    return new SnappyDbStorageModule_ProvideSnappyDbFactory(module, contextProvider);
  }

  public static DB proxyProvideSnappyDb(SnappyDbStorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSnappyDb(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
