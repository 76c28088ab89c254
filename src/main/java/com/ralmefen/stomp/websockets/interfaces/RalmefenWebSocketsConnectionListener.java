/*
 * Callbacks for a socket connection: incoming text messages, opening, and closing with an
 * exception.
 */
package com.ralmefen.stomp.websockets.interfaces;

public interface RalmefenWebSocketsConnectionListener {
    void onMessage(String message);
    void onOpen();
    void onClose(Exception e);
}
