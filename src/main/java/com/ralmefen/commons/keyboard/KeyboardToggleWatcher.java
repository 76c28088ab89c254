/*
 * Detects the soft keyboard opening and closing on every global layout pass by measuring how much
 * of the root view lies outside the window's visible frame. A gap above a fifth of the root height
 * counts as an open keyboard. A boolean flag makes each open or close report once, through this
 * class's own listener methods, to the optional registered listener. onResume attaches the watcher
 * to the tree observer and onPause detaches it, so the two calls must be paired.
 */
package com.ralmefen.commons.keyboard;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardToggleWatcher implements ViewTreeObserver.OnGlobalLayoutListener, OnKeyboardToggleListener {
    public static final double PERCENTAGE_OF_SCREEN_OCCUPATION_BY_KEYBOARD = 0.2;

    private View view;
    private boolean keyboardIsShowing;
    private OnKeyboardToggleListener onKeyboardToggleListener;

    public KeyboardToggleWatcher(@NonNull View view) {
        this.view = view;
    }

    public void setOnKeyboardToggleListener(@NonNull OnKeyboardToggleListener listener){
        this.onKeyboardToggleListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        // Example: a 2000 px root with a 1200 px visible frame gives 800, above the 400 threshold,
        // so shown(800) fires once; a later gap of 100 fires closed.
        int keyboardHeight = view.getRootView().getHeight() - (r.bottom - r.top);
        int minValueToRecognizeKeyboard = (int) (view.getRootView().getHeight() * PERCENTAGE_OF_SCREEN_OCCUPATION_BY_KEYBOARD);

        if (keyboardHeight > minValueToRecognizeKeyboard && !keyboardIsShowing) {
            keyboardIsShowing = true;
            onKeyboardShown(keyboardHeight);
        } else if (keyboardHeight < minValueToRecognizeKeyboard && keyboardIsShowing) {
            keyboardIsShowing = false;
            onKeyboardClosed();
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // Without a listener, transitions are still tracked but not delivered.
        if(onKeyboardToggleListener != null){
            onKeyboardToggleListener.onKeyboardShown(keyboardHeight);
        }
    }

    @Override
    public void onKeyboardClosed() {
        if(onKeyboardToggleListener != null){
            onKeyboardToggleListener.onKeyboardClosed();
        }
    }

    public void onResume() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(KeyboardToggleWatcher.this);
    }

    public void onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardToggleWatcher.this);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(KeyboardToggleWatcher.this);
        }
    }

}
