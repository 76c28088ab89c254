/*
 * Checked exception that Hud.Builder.build throws when given more than two actions.
 */
package com.ralmefen.ui.component.hud;

import android.support.annotation.NonNull;

public final class HudException extends Exception {
  public HudException(@NonNull final String message) {
    super(message);
  }
}
