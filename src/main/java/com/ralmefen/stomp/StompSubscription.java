/*
 * Holds the id, destination and listener of one subscription. Only the id can change after
 * construction, through setId.
 */
package com.ralmefen.stomp;

import android.support.annotation.NonNull;

class StompSubscription {

    @NonNull private String id;
    @NonNull private String destination;
    @NonNull private StompSubscriptionListener callback;

    StompSubscription(@NonNull String id, @NonNull String destination, @NonNull StompSubscriptionListener callback) {
        this.id = id;
        this.destination = destination;
        this.callback = callback;
    }

    @NonNull
    String getId() {
        return this.id;
    }

    /**
     * No null check is made here, although the field is annotated non-null.
     */
    void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    String getDestination() {
        return this.destination;
    }

    @NonNull
    StompSubscriptionListener getCallback() {
        return this.callback;
    }
}
