/*
 * Dagger factory for ImageLoader that keeps four providers. On every get(), it resolves the
 * Android Context, the OkHttpClient, the LoadCaseLog and the UserAgent, and passes them to a new
 * ImageLoader in that order.
 */
package com.ralmefen.intercom.image;

import android.content.Context;

import com.ralmefen.cloudcommunication.UserAgent;
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<LoadCaseLog> caseLogProvider;

  private final Provider<UserAgent> userAgentProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<LoadCaseLog> caseLogProvider,
      Provider<UserAgent> userAgentProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.caseLogProvider = caseLogProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public ImageLoader get() {
    // The argument order follows the ImageLoader constructor. Every call resolves all four
    // providers again and returns a new loader.
    return new ImageLoader(contextProvider.get(), clientProvider.get(), caseLogProvider.get(), userAgentProvider.get());
  }

  /**
   * Creates a factory around the providers without resolving any of them.
   */
  public static ImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<LoadCaseLog> caseLogProvider,
      Provider<UserAgent> userAgentProvider) {
    return new ImageLoader_Factory(contextProvider, clientProvider, caseLogProvider, userAgentProvider);
  }
}
