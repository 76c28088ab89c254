/*
 * Supplies ScreenshotSourceWatchdog instances by resolving an ImageLoader and a ConnectionManager
 * provider inside get(). A new watchdog is created on every call.
 */
package com.ralmefen.intercom.watchdog;

import com.ralmefen.intercom.connection.ConnectionManager;
import com.ralmefen.intercom.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSourceWatchdog_Factory implements Factory<ScreenshotSourceWatchdog> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public ScreenshotSourceWatchdog_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ScreenshotSourceWatchdog get() {
    // The image loader is resolved first, then the ConnectionManager. If the first provider
    // throws, the second is never asked and no watchdog is created.
    return new ScreenshotSourceWatchdog(imageLoaderProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Static shortcut that forwards both providers to the constructor.
   */
  public static ScreenshotSourceWatchdog_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new ScreenshotSourceWatchdog_Factory(imageLoaderProvider, connectionManagerProvider);
  }
}
