/*
 * Holds a method name and a JSON body, and wraps them as {"method": ..., "params": body} when the
 * full message is asked for. JSON errors while filling objects are logged through Timber and
 * otherwise ignored.
 */
package com.ralmefen.stomp.websockets;

import com.ralmefen.stomp.websockets.interfaces.RalmefenWebSocketsMessage;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SimpleMessage implements RalmefenWebSocketsMessage {
    private String method;
    private JSONObject body;

    public SimpleMessage(String method, JSONObject body) {
        this.method = method;
        this.body = body;
    }

    public SimpleMessage(String method, String token) {
        this.method = method;
        setBody(token);
    }

    /**
     * The token goes into the passed parameters object itself, so that object must not be null and
     * it gains a "token" key.
     */
    public SimpleMessage(String method, JSONObject parameters, String token) {
        this.method = method;
        this.body = parameters;
        addTokenToBody(token);
    }

    private void setBody(String token) {
        body = new JSONObject();
        try {
            body.put("token", token);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    private void addTokenToBody(String token) {
        try {
            body.put("token", token);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    public String getMethod() {
        return method;
    }

    /**
     * getTopic returns the method name, the same value as getMethod.
     */
    @Override
    public String getTopic() {
        return this.method;
    }

    @Override
    public JSONObject getBody() {
        return body;
    }

    /**
     * A new envelope is built on each call; method "ping" with body {"token":"t"} gives
     * {"method":"ping","params":{"token":"t"}}.
     */
    @Override
    public JSONObject getMessage() {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("params", body);
        } catch (JSONException e) {
            Timber.e(e);
        }

        return message;
    }

    @Override
    public String toString() {
        return "SimpleMessage{" +
                "method='" + method + '\'' +
                ", body=" + body +
                '}';
    }
}
