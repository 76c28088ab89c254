// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), served only for AndroidX:
// a push message, read from the extras of the intent that FirebaseMessaging.deliver hands to the
// app's messaging service. The stand-in carries data messages only.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    static final String FROM = "from";
    static final String TO = "google.to";
    static final String MESSAGE_ID = "google.message_id";
    static final String MESSAGE_TYPE = "message_type";
    static final String COLLAPSE_KEY = "collapse_key";
    static final String SENT_TIME = "google.sent_time";
    static final String TTL = "google.ttl";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    /** The message's own key-value pairs, without the fields above. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.equals(FROM)
                    && !key.equals(MESSAGE_TYPE) && !key.equals(COLLAPSE_KEY)) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getMessageId() {
        return extras.getString(MESSAGE_ID);
    }

    public String getFrom() {
        return extras.getString(FROM);
    }

    public String getTo() {
        return extras.getString(TO);
    }

    public String getMessageType() {
        return extras.getString(MESSAGE_TYPE);
    }

    public String getCollapseKey() {
        return extras.getString(COLLAPSE_KEY);
    }

    public long getSentTime() {
        return extras.getLong(SENT_TIME);
    }

    public int getTtl() {
        return extras.getInt(TTL);
    }

    /** The notification part of a notification message: a data message, as here, has none. */
    public Object getNotification() {
        return null;
    }
}
