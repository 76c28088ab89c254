/*
 * Wraps a native Linphone call object and reports its state as one of this module's own call
 * states. The nested state class keeps a registry of fixed instances that mirrors the library's
 * numeric states, so a native state's int value can be looked up and turned back into a shared
 * instance. The wrapped call can be replaced later with the setter. The state is read from the
 * native call on every query rather than cached.
 */
package com.ralmefen.sip.model;

import android.support.annotation.Nullable;

import java.util.Vector;

import org.linphone.core.LinphoneCall;

public class SipCall {

    public static class State {

        /**
         * Must stay declared above the constants: static initializers run in text order, and each
         * constant adds itself here in its constructor, so moving this below them would leave it
         * null during their construction.
         */
        private static Vector<SipCall.State> values = new Vector<>();
        private final int mValue;
        private final String mStringValue;

        public static final SipCall.State IDLE = new SipCall.State(0, "IDLE");
        public static final SipCall.State INCOMING_RECEIVED = new SipCall.State(1, "IncomingReceived");
        public static final SipCall.State OUTGOING_INIT = new SipCall.State(2, "OutgoingInit");
        public static final SipCall.State OUTGOING_PROGRESS = new SipCall.State(3, "OutgoingProgress");
        public static final SipCall.State OUTGOING_RINGING = new SipCall.State(4, "OutgoingRinging");
        public static final SipCall.State OUTGOING_EARLY_MEDIA = new SipCall.State(5, "OutgoingEarlyMedia");
        public static final SipCall.State CONNECTED = new SipCall.State(6, "Connected");
        public static final SipCall.State STREAMS_RUNNING = new SipCall.State(7, "StreamsRunning");
        public static final SipCall.State PAUSING = new SipCall.State(8, "Pausing");
        public static final SipCall.State PAUSED = new SipCall.State(9, "Paused");
        public static final SipCall.State RESUMING = new SipCall.State(10, "Resuming");
        public static final SipCall.State REFERED = new SipCall.State(11, "Refered");
        public static final SipCall.State ERROR = new SipCall.State(12,  "Error");
        public static final SipCall.State CALL_END = new SipCall.State(13, "CallEnd");
        public static final SipCall.State PAUSED_BY_REMOTE = new SipCall.State(14, "PausedByRemote");
        public static final SipCall.State CALL_UPDATED_BY_REMOTE = new SipCall.State(15, "UpdatedByRemote");
        public static final SipCall.State CALL_INCOMING_EARLY_MEDIA = new SipCall.State(16, "IncomingEarlyMedia");
        public static final SipCall.State CALL_UPDATING = new SipCall.State(17, "Updating");
        public static final SipCall.State CALL_RELEASED = new SipCall.State(18, "Released");
        public static final SipCall.State CALL_EARLY_UPDATED_BY_REMOTE = new SipCall.State(19, "EarlyUpdatedByRemote");
        public static final SipCall.State CALL_EARLY_UPDATING = new SipCall.State(20, "EarlyUpdating");

        public final int value() {
            return this.mValue;
        }

        /**
         * Registers the new instance as it is built, so the registry holds each constant in
         * declaration order, 0 through 20.
         */
        private State(int value, String stringValue) {
            this.mValue = value;
            values.addElement(this);
            this.mStringValue = stringValue;
        }

        /**
         * Linear scan of the registry by numeric value; for example 7 returns STREAMS_RUNNING. A
         * value with no registered constant, such as 21, throws a RuntimeException rather than
         * returning null.
         */
        public static SipCall.State fromInt(int value) {
            for (int i = 0; i < values.size(); i++) {
                SipCall.State state = values.elementAt(i);
                if (state.mValue == value) {
                    return state;
                }
            }
            throw new RuntimeException("state not found [" + value + "]");
        }

        @Override
        public String toString() {
            return this.mStringValue;
        }

    }

    private State state;
    private LinphoneCall linphoneCall;

    public SipCall(LinphoneCall linphoneCall) {
        this.linphoneCall = linphoneCall;
    }

    @Nullable
    public LinphoneCall getLinphoneCall() {
        return linphoneCall;
    }

    public void setLinphoneCall(LinphoneCall linphoneCall) {
        this.linphoneCall = linphoneCall;
    }

    @Nullable
    public SipCall.State getState() {
        // Converts through the int value because the native state and this module's state are
        // different types; the numbers on the constants above must match the library's values for
        // the lookup to succeed.
        return SipCall.State.fromInt(linphoneCall.getState().value());
    }

}
