/*
 * Forwards every text change to the one-argument onTextChanged except the very first one this
 * watcher instance receives.
 */
package com.ralmefen.ui.component.input.watcher;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;

public abstract class SuppressFirstChangeTextWatcher implements TextWatcher {

    /**
     * Starts true and is cleared after the first change and never set again, so exactly one event
     * per instance is swallowed.
     */
    private boolean suppress = true;

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        if (!suppress) {
            onTextChanged(s);
        }
        suppress = false;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    public abstract void onTextChanged(@Nullable CharSequence s);
}
