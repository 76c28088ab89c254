// Stand-in for Firebase Analytics (com.google.firebase.analytics), served only for AndroidX: it
// keeps the events that the app logs while collection is on, in order, where a test or the host
// reads them (loggedEvents), as no analytics server is at hand.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new Event(name, params != null ? new Bundle(params) : new Bundle()));
        }
    }

    /** Hook: the events logged so far, oldest first. */
    public List<Event> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
