// Stand-in for Firebase Instance ID (com.google.firebase.iid), served only for AndroidX: this app
// installation's id and its push token, both made when first asked for and dropped by
// deleteInstanceId. As no Firebase API, renewToken is the hook through which the host (or a test)
// plays the push server handing out a new token.
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    /** The intent action of the app's service that hears of a new token. */
    public static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final SecureRandom random = new SecureRandom();
    private String id;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getId() {
        if (id == null) {
            id = randomText(8);
        }
        return id;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = getId() + ":" + randomText(48);
        }
        return token;
    }

    /** Drops the id and the token; the next ones are new. */
    public synchronized void deleteInstanceId() {
        id = null;
        token = null;
    }

    /**
     * Hook: gives this installation a new token and starts the app's service for
     * INSTANCE_ID_EVENT through the context, which then hears of it (onTokenRefresh). Returns
     * that service, or null when the manifest declares none.
     */
    public ComponentName renewToken(Context context) {
        synchronized (this) {
            token = null;
        }
        getToken();
        Intent intent = FirebaseMessaging.serviceIntent(context, INSTANCE_ID_EVENT);
        return intent == null ? null : context.startService(intent);
    }

    private String randomText(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
