/*
 * Wraps any message in a JSON-RPC 2.0 envelope with a caller-chosen id, built once in create. The
 * constructor is private, so instances come only from create, and message and id are set before a
 * caller gets one. getMessage then returns that same stored object on every call.
 */
package com.ralmefen.stomp.websockets.interfaces;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RpcRalmefenWebSocketsMessage implements RalmefenWebSocketsMessage{

    private static final String METHOD = "method";
    private static final String PARAMS = "params";
    private static final String JSONRPC = "jsonrpc";
    private static final String JSONRPC_VERSION = "2.0";
    private static final String ID = "id";
    private String topic;
    private JSONObject body;
    private JSONObject message;
    private int id;

    private RpcRalmefenWebSocketsMessage(String topic, JSONObject body) {
        this.topic = topic;
        this.body = body;
    }

    /**
     * For topic "ping", body {"a":1} and id 7, the result's message is
     * {"jsonrpc":"2.0","id":7,"method":"ping","params":{"a":1}}. Only the input's topic and body
     * are read, not its getMessage, so any envelope the input had already built is dropped.
     */
    public static RalmefenWebSocketsMessage create(RalmefenWebSocketsMessage message, int id) {
       return createFromSimpleMessage(message, id);
    }

    @NonNull
    private static RpcRalmefenWebSocketsMessage createFromSimpleMessage(RalmefenWebSocketsMessage message, int id) {
        RpcRalmefenWebSocketsMessage ralmefenWebSocketsMessage = new RpcRalmefenWebSocketsMessage(message.getTopic(), message.getBody());
        JSONObject rpcMessage = new JSONObject();
        try {
            rpcMessage.put(JSONRPC, JSONRPC_VERSION);
            rpcMessage.put(ID, id);
            rpcMessage.put(METHOD, message.getTopic());
            rpcMessage.put(PARAMS, message.getBody());
        } catch (JSONException e) {
            Timber.e(e);
        }
        ralmefenWebSocketsMessage.message = rpcMessage;
        ralmefenWebSocketsMessage.id = id;
        return ralmefenWebSocketsMessage;
    }

    public int getId() {
        return id;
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
