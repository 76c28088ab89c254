/*
 * Creates a new FileTree on each get() call from a scheduler and an application id string, both
 * read fresh from their providers.
 */
package com.ralmefen.timber.tree;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FileTree_Factory implements Factory<FileTree> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<String> applicationIdProvider;

  public FileTree_Factory(Provider<Scheduler> schedulerProvider,
      Provider<String> applicationIdProvider) {
    this.schedulerProvider = schedulerProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public FileTree get() {
    // Argument order matters: the scheduler goes first and the application id second, matching
    // FileTree's constructor.
    return new FileTree(schedulerProvider.get(), applicationIdProvider.get());
  }

  public static FileTree_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<String> applicationIdProvider) {
    return new FileTree_Factory(schedulerProvider, applicationIdProvider);
  }
}
