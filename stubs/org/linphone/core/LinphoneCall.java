// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: a call of the
// stand-in SIP engine. LinphoneCore moves it from state to state and tells its listeners; the
// state numbers are those that com.ralmefen.sip.model.SipCall.State maps.
package org.linphone.core;

public class LinphoneCall {

    public enum State {
        Idle(0), IncomingReceived(1), OutgoingInit(2), Connected(6), StreamsRunning(7), Paused(9), Error(12),
        CallEnd(13), CallIncomingEarlyMedia(16), Released(18);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    final LinphoneCore core;
    private final CallDirection direction;
    private final LinphoneAddress remoteAddress;
    private final LinphoneCallLog callLog;
    /** What the far end offers: an intercom sends audio and video. */
    final LinphoneCallParams remoteParams;
    /** This side's parameters, fixed when the call is placed or accepted. */
    volatile LinphoneCallParams params;
    volatile State state = State.Idle;
    volatile Reason reason = Reason.None;

    LinphoneCall(LinphoneCore core, CallDirection direction, LinphoneAddress remoteAddress, LinphoneCallParams params) {
        this.core = core;
        this.direction = direction;
        this.remoteAddress = remoteAddress;
        this.params = params;
        this.remoteParams = new LinphoneCallParams(true);
        this.callLog = new LinphoneCallLog(java.util.UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    public State getState() {
        return state;
    }

    /** The call that this one replaces by an attended transfer; the stand-in makes no transfers. */
    public LinphoneCall getReplacedCall() {
        return null;
    }

    public CallDirection getDirection() {
        return direction;
    }

    public LinphoneAddress getRemoteAddress() {
        return remoteAddress;
    }

    /** The address that a diverted call was first sent to; the stand-in diverts no calls. */
    public LinphoneAddress getDiversionAddress() {
        return null;
    }

    public LinphoneCallLog getCallLog() {
        return callLog;
    }

    public ErrorInfo getErrorInfo() {
        return new ErrorInfo(reason);
    }

    public LinphoneCallParams getRemoteParams() {
        return remoteParams;
    }

    /** The parameters in use once the streams run, otherwise null. */
    public LinphoneCallParams getCurrentParams() {
        return streamsRun() ? params : null;
    }

    public LinphoneCallStats getAudioStats() {
        return streamsRun() ? new LinphoneCallStats("audio", this) : null;
    }

    public LinphoneCallStats getVideoStats() {
        return streamsRun() && videoRuns() ? new LinphoneCallStats("video", this) : null;
    }

    boolean streamsRun() {
        return state == State.StreamsRunning || state == State.Paused;
    }

    boolean videoRuns() {
        return params.videoEnabled && remoteParams.videoEnabled;
    }

    @Override
    public String toString() {
        return "LinphoneCall(" + direction + " " + remoteAddress + ", " + state + ")";
    }
}
