/*
 * Callbacks for soft keyboard transitions; shown carries the measured height in pixels.
 */
package com.ralmefen.commons.keyboard;

public interface OnKeyboardToggleListener {
    void onKeyboardShown(int keyboardHeight);
    void onKeyboardClosed();
}
