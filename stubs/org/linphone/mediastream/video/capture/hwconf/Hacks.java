// Stand-in for Linphone's mediastreamer Java API (org.linphone.mediastream), which no registry
// serves: the table of device quirks. The stand-in's media engine plays no sound, so no device
// needs the soft-volume quirk.
package org.linphone.mediastream.video.capture.hwconf;

public final class Hacks {
    private Hacks() {
    }

    public static boolean needSoftvolume() {
        return false;
    }
}
