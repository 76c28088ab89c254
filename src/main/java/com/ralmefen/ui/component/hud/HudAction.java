/*
 * Pairs a button label with the callback to run when that button is pressed; both are final and
 * set once in the constructor. Hud uses the label as the button text and calls onClicked before
 * dismissing.
 */
package com.ralmefen.ui.component.hud;

import android.support.annotation.NonNull;

public final class HudAction {

  private final ActionCallback actionCallback;
  private final String buttonName;

  public HudAction(@NonNull final String buttonName, @NonNull final ActionCallback actionCallback) {
    this.buttonName = buttonName;
    this.actionCallback = actionCallback;
  }

  @NonNull public String getButtonName() {
    return buttonName;
  }

  @NonNull public ActionCallback getActionCallback() {
    return actionCallback;
  }

  @Override @NonNull public String toString() {
    return "HudAction{"
        + "buttonName='"
        + buttonName
        + '\''
        + ", actionCallback="
        + actionCallback
        + '}';
  }

  public interface ActionCallback {
    void onClicked();
  }
}
