/*
 * Dagger factory that creates FileLoggerInfo with its no-argument constructor and then sets its
 * fileTree field via FileLoggerInfo_MembersInjector. It asks the provider for a FileTree on each
 * get().
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.timber.tree.FileTree;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileLoggerInfo_Factory implements Factory<FileLoggerInfo> {
  private final Provider<FileTree> fileTreeProvider;

  public FileLoggerInfo_Factory(Provider<FileTree> fileTreeProvider) {
    this.fileTreeProvider = fileTreeProvider;
  }

  @Override
  public FileLoggerInfo get() {
    FileLoggerInfo instance = new FileLoggerInfo();
    FileLoggerInfo_MembersInjector.injectFileTree(instance, fileTreeProvider.get());
    return instance;
  }

  public static FileLoggerInfo_Factory create(Provider<FileTree> fileTreeProvider) {
    return new FileLoggerInfo_Factory(fileTreeProvider);
  }

  /**
   * Skips injection, so the returned object's fileTree stays unset until it is set elsewhere.
   */
  public static FileLoggerInfo newFileLoggerInfo() {
    return new FileLoggerInfo();
  }
}
