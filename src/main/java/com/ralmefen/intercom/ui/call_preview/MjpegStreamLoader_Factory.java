package com.ralmefen.intercom.ui.call_preview;

import dagger.internal.Factory;

public final class MjpegStreamLoader_Factory implements Factory<MjpegStreamLoader> {
  /**
   * Stateless, so one shared factory serves everyone. get() still creates new loaders.
   */
  private static final MjpegStreamLoader_Factory INSTANCE = new MjpegStreamLoader_Factory();

  @Override
  public MjpegStreamLoader get() {
    return new MjpegStreamLoader();
  }

  public static MjpegStreamLoader_Factory create() {
    return INSTANCE;
  }
}
