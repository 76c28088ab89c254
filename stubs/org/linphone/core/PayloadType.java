// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: a codec of
// the stand-in SIP engine, switched on and off through LinphoneCore.enablePayloadType.
package org.linphone.core;

public class PayloadType {
    private final String mime;
    final int clockRate;
    final boolean video;
    volatile boolean enabled;

    PayloadType(String mime, int clockRate, boolean video, boolean enabled) {
        this.mime = mime;
        this.clockRate = clockRate;
        this.video = video;
        this.enabled = enabled;
    }

    public String getMime() {
        return mime;
    }

    @Override
    public String toString() {
        return mime + "/" + clockRate + (enabled ? "" : " (off)");
    }
}
