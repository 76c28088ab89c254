package com.ralmefen.ralmefen_id.flow;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory instance serves every caller.
 */
public final class RalmefenIdFlowModel_Factory implements Factory<RalmefenIdFlowModel> {
  private static final RalmefenIdFlowModel_Factory INSTANCE = new RalmefenIdFlowModel_Factory();

  /**
   * A new RalmefenIdFlowModel is made on every call; sharing depends on how the factory is scoped.
   */
  @Override
  public RalmefenIdFlowModel get() {
    return new RalmefenIdFlowModel();
  }

  public static RalmefenIdFlowModel_Factory create() {
    return INSTANCE;
  }
}
