/*
 * Shows one toast at a time with centered text. Each show call cancels the toast this helper
 * showed last, builds a new one from a string resource or from literal text, centers its message
 * view and displays it. The last toast is held per helper instance, and instances come only from
 * create().
 */
package com.ralmefen.ui.component.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ToastHelper {

    /**
     * Last toast shown by this helper. It is null until the first show and replaced on each call,
     * so the next show can cancel it.
     */
    private Toast toast;

    private ToastHelper() {
    }

    @NonNull
    public static ToastHelper create() {
        return new ToastHelper();
    }

    public void show(@NonNull Context context, @StringRes int textResId, @ToastLength int length) {
        // Cancelling first keeps a quick series of calls from stacking toasts, so only the newest
        // stays on screen.
        cancelCurrentToast();
        toast = createToast(context, textResId, length);
        centerToastText(toast);
        toast.show();
    }

    private void cancelCurrentToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private void centerToastText(@NonNull Toast toast) {
        // Looks up the platform's standard message view inside the toast's layout and centers it,
        // which also aligns each line of multi-line text.
        TextView text = toast.getView().findViewById(android.R.id.message);
        text.setGravity(Gravity.CENTER);
    }

    @NonNull
    private Toast createToast(@NonNull Context context, @StringRes int textResId, @ToastLength int length) {
        //noinspection WrongConstant
        return Toast.makeText(context, textResId, length);
    }

    public void show(@NonNull Context context, @NonNull String text, @ToastLength int length) {
        cancelCurrentToast();
        toast = createToast(context, text, length);
        centerToastText(toast);
        toast.show();
    }

    @NonNull
    private Toast createToast(@NonNull Context context, @NonNull String text, @ToastLength int length) {
        //noinspection WrongConstant
        return Toast.makeText(context, text, length);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastLength {
    }
}
