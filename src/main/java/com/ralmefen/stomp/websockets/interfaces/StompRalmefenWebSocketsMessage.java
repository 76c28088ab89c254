/*
 * Wraps another message's full JSON under payload.request, with payloadVersion "v1" and a topic
 * chosen by the caller. The constructor is private, so instances come only from create, which
 * builds the wrapper once. getBody then returns the inner message's full JSON rather than its
 * body.
 */
package com.ralmefen.stomp.websockets.interfaces;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class StompRalmefenWebSocketsMessage implements RalmefenWebSocketsMessage {

    private static final String V_1 = "v1";
    private static final String REQUEST = "request";
    private static final String PAYLOAD = "payload";
    private static final String PAYLOAD_VERSION = "payloadVersion";
    private String topic;
    private JSONObject body;
    private JSONObject message;

    private StompRalmefenWebSocketsMessage(String topic, JSONObject body) {
        this.topic = topic;
        this.body = body;
    }

    public static RalmefenWebSocketsMessage create(String topic, RalmefenWebSocketsMessage message) {
       return createFromSimpleMessage(topic, message);
    }

    @NonNull
    private static RalmefenWebSocketsMessage createFromSimpleMessage(String topic, RalmefenWebSocketsMessage message) {
        // The inner message's topic is ignored; only the topic argument is kept. For an input
        // whose getMessage is {"method":"ping"}, the result is
        // {"payloadVersion":"v1","payload":{"request":{"method":"ping"}}}. A JSON error is logged
        // and leaves the wrapper partly filled.
        StompRalmefenWebSocketsMessage ralmefenWebSocketsMessage = new StompRalmefenWebSocketsMessage(topic, message.getMessage());
        JSONObject newMessage = new JSONObject();
        JSONObject newMessagePayload = new JSONObject();
        try {
            newMessage.put(PAYLOAD_VERSION, V_1);
            newMessagePayload.put(REQUEST, message.getMessage());
            newMessage.put(PAYLOAD, newMessagePayload);
        } catch (JSONException e) {
            Timber.e(e);
        }
        ralmefenWebSocketsMessage.message = newMessage;
        return ralmefenWebSocketsMessage;
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public JSONObject getBody() {
        return body;
    }

    @Override
    public JSONObject getMessage() {
        return message;
    }
}
