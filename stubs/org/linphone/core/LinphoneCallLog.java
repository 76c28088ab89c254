// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the log
// entry of a call, with its SIP call id and its start time in epoch milliseconds.
package org.linphone.core;

public class LinphoneCallLog {
    private final String callId;
    private final long timestamp;

    LinphoneCallLog(String callId, long timestamp) {
        this.callId = callId;
        this.timestamp = timestamp;
    }

    public String getCallId() {
        return callId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "LinphoneCallLog(callId=" + callId + ", timestamp=" + timestamp + ")";
    }
}
