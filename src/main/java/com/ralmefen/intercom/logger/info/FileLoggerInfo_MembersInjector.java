/*
 * Sets the fileTree field of an already constructed FileLoggerInfo. injectMembers resolves the
 * stored provider and forwards to the static injectFileTree, which the factory also calls.
 */
package com.ralmefen.intercom.logger.info;

import com.ralmefen.timber.tree.FileTree;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileLoggerInfo_MembersInjector implements MembersInjector<FileLoggerInfo> {
  private final Provider<FileTree> fileTreeProvider;

  public FileLoggerInfo_MembersInjector(Provider<FileTree> fileTreeProvider) {
    this.fileTreeProvider = fileTreeProvider;
  }

  public static MembersInjector<FileLoggerInfo> create(Provider<FileTree> fileTreeProvider) {
    return new FileLoggerInfo_MembersInjector(fileTreeProvider);
  }

  @Override
  public void injectMembers(FileLoggerInfo instance) {
    injectFileTree(instance, fileTreeProvider.get());
  }

  /**
   * This is a direct assignment, so fileTree must not be private; calling it again overwrites the
   * value.
   */
  public static void injectFileTree(FileLoggerInfo instance, FileTree fileTree) {
    instance.fileTree = fileTree;
  }
}
