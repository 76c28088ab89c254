/*
 * Hides the soft keyboard through the system input method service, and can clear a view's focus
 * first.
 */
package com.ralmefen.commons.keyboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    /**
     * Does nothing unless both arguments are non-null; the view only supplies the window token
     * whose keyboard is hidden, with no flags.
     */
    public static void hideKeyboard(@Nullable Context context, @Nullable View view) {
        if (context != null && view != null) {
            InputMethodManager imm = getInputMethodManager(context);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @NonNull
    private static InputMethodManager getInputMethodManager(@NonNull Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void clearFocusAndHideKeyboard(@Nullable Context context, @Nullable View view) {
        if (view != null) {
            // Focus is cleared before hiding, and a null view still reaches hideKeyboard, which
            // then does nothing.
            view.clearFocus();
        }
        hideKeyboard(context, view);
    }

}
