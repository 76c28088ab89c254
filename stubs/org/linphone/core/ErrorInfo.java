// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the error
// of a call, read from LinphoneCall.getErrorInfo().
package org.linphone.core;

public class ErrorInfo {
    private final Reason reason;

    ErrorInfo(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "ErrorInfo(" + reason + ")";
    }
}
