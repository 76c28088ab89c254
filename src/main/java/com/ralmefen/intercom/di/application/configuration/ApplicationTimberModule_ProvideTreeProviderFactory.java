/*
 * Supplies the TreeProvider that ApplicationTimberModule builds from a DebugTree, a FileTree, a
 * CloudCachedTree, a LogsStatusDao and a Subject<Boolean>. All five inputs are held as providers
 * and are resolved only when get() runs. Each call of get() therefore fetches every tree, the DAO
 * and the subject from their own bindings before a single module call. The static proxy does the
 * same work from instances the caller already has, with the same null check.
 */
package com.ralmefen.intercom.di.application.configuration;

import com.ralmefen.intercom.logger.timber.TreeProvider;
import com.ralmefen.intercom.storage.dao.LogsStatusDao;
import com.ralmefen.timber.tree.CloudCachedTree;
import com.ralmefen.timber.tree.DebugTree;
import com.ralmefen.timber.tree.FileTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ApplicationTimberModule_ProvideTreeProviderFactory implements Factory<TreeProvider> {
  private final ApplicationTimberModule module;

  private final Provider<DebugTree> debugTreeProvider;

  private final Provider<FileTree> fileTreeProvider;

  private final Provider<CloudCachedTree> cloudCachedTreeProvider;

  private final Provider<LogsStatusDao> logsStatusDaoProvider;

  /**
   * Only the Subject<Boolean> type and the provider name tie this to switching the cloud cached
   * tree on or off. This factory itself only forwards the subject to the module.
   */
  private final Provider<Subject<Boolean>> cloudCachedTreeTurnOnOffSubjectProvider;

  public ApplicationTimberModule_ProvideTreeProviderFactory(ApplicationTimberModule module,
      Provider<DebugTree> debugTreeProvider, Provider<FileTree> fileTreeProvider,
      Provider<CloudCachedTree> cloudCachedTreeProvider,
      Provider<LogsStatusDao> logsStatusDaoProvider,
      Provider<Subject<Boolean>> cloudCachedTreeTurnOnOffSubjectProvider) {
    this.module = module;
    this.debugTreeProvider = debugTreeProvider;
    this.fileTreeProvider = fileTreeProvider;
    this.cloudCachedTreeProvider = cloudCachedTreeProvider;
    this.logsStatusDaoProvider = logsStatusDaoProvider;
    this.cloudCachedTreeTurnOnOffSubjectProvider = cloudCachedTreeTurnOnOffSubjectProvider;
  }

  @Override
  public TreeProvider get() {
    // Providers are read in the module's parameter order: debug tree, file tree, cloud cached
    // tree, status DAO, subject. A null TreeProvider throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideTreeProvider(debugTreeProvider.get(), fileTreeProvider.get(), cloudCachedTreeProvider.get(), logsStatusDaoProvider.get(), cloudCachedTreeTurnOnOffSubjectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationTimberModule_ProvideTreeProviderFactory create(
      ApplicationTimberModule module, Provider<DebugTree> debugTreeProvider,
      Provider<FileTree> fileTreeProvider, Provider<CloudCachedTree> cloudCachedTreeProvider,
      Provider<LogsStatusDao> logsStatusDaoProvider,
      Provider<Subject<Boolean>> cloudCachedTreeTurnOnOffSubjectProvider) {
    return new ApplicationTimberModule_ProvideTreeProviderFactory(module, debugTreeProvider, fileTreeProvider, cloudCachedTreeProvider, logsStatusDaoProvider, cloudCachedTreeTurnOnOffSubjectProvider);
  }

  /**
   * The arguments must match provideTreeProvider's parameter order exactly. Nothing here checks
   * the incoming instances for null; only the returned TreeProvider is checked.
   */
  public static TreeProvider proxyProvideTreeProvider(ApplicationTimberModule instance,
      DebugTree debugTree, FileTree fileTree, CloudCachedTree cloudCachedTree,
      LogsStatusDao logsStatusDao,
      Subject<Boolean> cloudCachedTreeTurnOnOffSubject) {
    return Preconditions.checkNotNull(instance.provideTreeProvider(debugTree, fileTree, cloudCachedTree, logsStatusDao, cloudCachedTreeTurnOnOffSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
