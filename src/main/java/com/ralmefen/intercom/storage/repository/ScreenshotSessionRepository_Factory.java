/*
 * Builds a ScreenshotSessionRepository from a ScreenshotSessionCacheDao as the main DAO and a
 * ScreenshotSessionCacheKeysDao as the support DAO. Both DAO types are themselves built on
 * RxSnappyDbStorage by the factories beside this one.
 */
package com.ralmefen.intercom.storage.repository;

import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheDao;
import com.ralmefen.intercom.storage.dao.ScreenshotSessionCacheKeysDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSessionRepository_Factory implements Factory<ScreenshotSessionRepository> {
  private final Provider<ScreenshotSessionCacheDao> mainDaoProvider;

  private final Provider<ScreenshotSessionCacheKeysDao> supportDaoProvider;

  public ScreenshotSessionRepository_Factory(Provider<ScreenshotSessionCacheDao> mainDaoProvider,
      Provider<ScreenshotSessionCacheKeysDao> supportDaoProvider) {
    this.mainDaoProvider = mainDaoProvider;
    this.supportDaoProvider = supportDaoProvider;
  }

  @Override
  public ScreenshotSessionRepository get() {
    // The main DAO is passed first and the support DAO second; Java evaluates arguments left to
    // right, so the providers are also called in that order.
    return new ScreenshotSessionRepository(mainDaoProvider.get(), supportDaoProvider.get());
  }

  public static ScreenshotSessionRepository_Factory create(
      Provider<ScreenshotSessionCacheDao> mainDaoProvider,
      Provider<ScreenshotSessionCacheKeysDao> supportDaoProvider) {
    return new ScreenshotSessionRepository_Factory(mainDaoProvider, supportDaoProvider);
  }
}
