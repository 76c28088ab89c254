/*
 * Factory for SnappyDbStorage: get() takes a DB from its provider and passes it to
 * SnappyDbStorageModule.provideSnappyDbStorage. The static proxy does the same with a DB the
 * caller already has.
 */
package com.ralmefen.snappydb.storage.di;

import com.ralmefen.snappydb.storage.SnappyDbStorage;
import com.snappydb.DB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnappyDbStorageModule_ProvideSnappyDbStorageFactory
    implements Factory<SnappyDbStorage> {
  private final SnappyDbStorageModule module;

  private final Provider<DB> dbProvider;

  public SnappyDbStorageModule_ProvideSnappyDbStorageFactory(
      SnappyDbStorageModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SnappyDbStorage get() {
    // Getting the DB may open the database and throw the module's RuntimeException. Otherwise the
    // module result is returned without caching, and a null one throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSnappyDbStorage(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnappyDbStorageModule_ProvideSnappyDbStorageFactory create(
      SnappyDbStorageModule module, Provider<DB> dbProvider) {
    return new SnappyDbStorageModule_ProvideSnappyDbStorageFactory(module, dbProvider);
  }

  public static SnappyDbStorage proxyProvideSnappyDbStorage(
      SnappyDbStorageModule instance, DB db) {
    return Preconditions.checkNotNull(
        instance.provideSnappyDbStorage(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
