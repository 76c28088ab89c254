/*
 * Keeps a topic and a JSON body and sends the body as it is: getMessage returns the very same body
 * object, with no envelope around it.
 */
package com.ralmefen.stomp.websockets.interfaces;

import org.json.JSONObject;

public class SimpleRalmefenWebSocketsMessage implements RalmefenWebSocketsMessage {
    private String topic;
    private JSONObject body;
    private JSONObject message;
    public SimpleRalmefenWebSocketsMessage(String topic, JSONObject body) {
        this.topic = topic;
        this.body = body;
        this.message = body;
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
