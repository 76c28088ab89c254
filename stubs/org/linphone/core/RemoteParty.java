// Part of the stand-in for Linphone's old Java API, and no Linphone API itself: the far end of the
// stand-in SIP engine's calls. The device stand-in (or a test) plugs its own party in with
// LinphoneCoreFactory.instance().setRemoteParty(...) and rings the app with
// LinphoneCoreFactory.instance().ringIncomingCall(...); by default every outgoing call is answered
// after ANSWER_DELAY_MS.
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;

public interface RemoteParty {

    long ANSWER_DELAY_MS = 1000;

    /** Answers each call after ANSWER_DELAY_MS on the main looper. */
    RemoteParty ANSWERS = (call, farEnd) -> new Handler(Looper.getMainLooper()).postDelayed(farEnd::answer, ANSWER_DELAY_MS);

    /**
     * An outgoing call of the app has reached this party (the call is in OutgoingInit). The party
     * acts on it through farEnd, now or later, from any thread.
     */
    void invited(LinphoneCall call, FarEnd farEnd);

    /**
     * The far end's side of one call. Each action reaches the app on the core's next iterate(); an
     * action that no longer fits the call's state (answering a call that has ended) is dropped.
     */
    final class FarEnd {
        private final LinphoneCall call;

        FarEnd(LinphoneCall call) {
            this.call = call;
        }

        public LinphoneCall call() {
            return call;
        }

        /** Takes the app's outgoing call: Connected, then StreamsRunning. */
        public void answer() {
            call.core.post(() -> {
                if (call.state == LinphoneCall.State.OutgoingInit) {
                    call.core.answered(call);
                }
            });
        }

        /** Refuses the app's outgoing call: Error with the reason, then Released. */
        public void decline(Reason reason) {
            call.core.post(() -> {
                if (call.state == LinphoneCall.State.OutgoingInit) {
                    call.core.end(call, LinphoneCall.State.Error, reason, "Call declined by the remote party");
                }
            });
        }

        /** Hangs up, whatever the call's state: CallEnd, then Released. */
        public void hangUp() {
            call.core.post(() -> call.core.end(call, LinphoneCall.State.CallEnd, Reason.None, "Call ended by the remote party"));
        }
    }
}
