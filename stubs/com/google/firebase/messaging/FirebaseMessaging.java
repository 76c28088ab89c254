// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), served only for AndroidX:
// the topic subscriptions of this app, and, as no Firebase API, the hook through which the host
// (or a test) plays the push server: deliver(...) sends the app a data message.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FirebaseMessaging {

    /** The intent action of the app's service that receives push messages. */
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String TOPICS = "/topics/";
    /** Four weeks, the push server's longest time to live. */
    private static final int TTL_SECONDS = 4 * 7 * 24 * 3600;
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = ConcurrentHashMap.newKeySet();
    private final AtomicLong messages = new AtomicLong();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /**
     * Hook: sends the app a data message from the sender `from` (a sender id, or "/topics/<name>",
     * which reaches the app only while it is subscribed to that topic). The message goes as
     * intent extras to the app's service for MESSAGING_EVENT, started through the context.
     * Returns that service, or null when the message reaches no service.
     */
    public ComponentName deliver(Context context, String from, Map<String, String> data) {
        if (from.startsWith(TOPICS) && !topics.contains(from.substring(TOPICS.length()))) {
            return null;
        }
        Intent intent = serviceIntent(context, MESSAGING_EVENT);
        if (intent == null) {
            return null;
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        long now = System.currentTimeMillis();
        extras.putString(RemoteMessage.FROM, from);
        extras.putString(RemoteMessage.TO, FirebaseInstanceId.getInstance().getToken());
        extras.putString(RemoteMessage.MESSAGE_ID, "0:" + now + "%" + messages.incrementAndGet());
        extras.putLong(RemoteMessage.SENT_TIME, now);
        extras.putInt(RemoteMessage.TTL, TTL_SECONDS);
        return context.startService(intent.putExtras(extras));
    }

    /** An intent for the app's service that the manifest declares for the action, or null. */
    public static Intent serviceIntent(Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return null;
        }
        return intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
    }
}
