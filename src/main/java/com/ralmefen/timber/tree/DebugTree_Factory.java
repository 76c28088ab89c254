/*
 * Hands out new DebugTree objects, which need no dependencies; create() always returns one shared
 * factory.
 */
package com.ralmefen.timber.tree;

import dagger.internal.Factory;

public final class DebugTree_Factory implements Factory<DebugTree> {
  private static final DebugTree_Factory INSTANCE = new DebugTree_Factory();

  @Override
  public DebugTree get() {
    return new DebugTree();
  }

  public static DebugTree_Factory create() {
    return INSTANCE;
  }
}
