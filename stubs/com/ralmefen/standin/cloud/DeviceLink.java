// Stand-in for the cloud, not the product: how the cloud stand-in reaches an intercom device.
// CloudStandIn.setDeviceLink hands in the device stand-in; until then CloudState's default answers
// from the cloud's own state.
package com.ralmefen.standin.cloud;

public interface DeviceLink {

    /**
     * Answers one JSON-RPC 2.0 request that the app sent to the device through the gateway's STOMP
     * socket ({"jsonrpc","id","method","params"}, as JSON text) with the JSON-RPC response
     * ({"jsonrpc","id","result"} or {"jsonrpc","id","error"}, as JSON text), or null when the device
     * does not answer. Called on a worker thread, never under the cloud's lock.
     */
    String rpc(String deviceId, String requestJson);

    /** One JPEG picture from the device's camera for a screenshot session, or null for none. */
    byte[] screenshot(String deviceId);
}
