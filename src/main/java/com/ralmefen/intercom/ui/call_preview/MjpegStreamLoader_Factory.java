package com.ralmefen.intercom.ui.call_preview;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MjpegStreamLoader_Factory implements Factory<MjpegStreamLoader> {
  private final Provider<OkHttpClient> clientProvider;

  public MjpegStreamLoader_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * get() creates a new loader each time, on the client that the provider gives.
   */
  @Override
  public MjpegStreamLoader get() {
    return new MjpegStreamLoader(clientProvider.get());
  }

  public static MjpegStreamLoader_Factory create(Provider<OkHttpClient> clientProvider) {
    return new MjpegStreamLoader_Factory(clientProvider);
  }
}
