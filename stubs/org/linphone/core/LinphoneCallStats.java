// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the state of
// one media stream (audio or video) of a call whose streams run.
package org.linphone.core;

public class LinphoneCallStats {
    private final String media;
    private final LinphoneCall call;

    LinphoneCallStats(String media, LinphoneCall call) {
        this.media = media;
        this.call = call;
    }

    @Override
    public String toString() {
        return "LinphoneCallStats(" + media + ", " + call.getState() + ")";
    }
}
