/*
 * Callback that receives a message's header map and body string.
 */
package com.ralmefen.stomp;

import android.support.annotation.NonNull;

import java.util.Map;

public interface StompSubscriptionListener {

    void onMessage(@NonNull Map<String, String> headers, @NonNull String body);
}
