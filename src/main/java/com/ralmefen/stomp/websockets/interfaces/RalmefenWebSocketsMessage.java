/*
 * Common shape of an outgoing message: a topic, its body, and the full JSON to send.
 */
package com.ralmefen.stomp.websockets.interfaces;

import org.json.JSONObject;

public interface RalmefenWebSocketsMessage {
    String getTopic();
    JSONObject getBody();
    JSONObject getMessage();
}
