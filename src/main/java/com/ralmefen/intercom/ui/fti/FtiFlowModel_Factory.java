/*
 * Hands out FtiFlowModel instances through one stateless factory object that needs no
 * dependencies.
 */
package com.ralmefen.intercom.ui.fti;

import dagger.internal.Factory;

public final class FtiFlowModel_Factory implements Factory<FtiFlowModel> {
  private static final FtiFlowModel_Factory INSTANCE = new FtiFlowModel_Factory();

  @Override
  public FtiFlowModel get() {
    // Each call builds a new model, and this factory keeps no copy of it.
    return new FtiFlowModel();
  }

  public static FtiFlowModel_Factory create() {
    return INSTANCE;
  }
}
