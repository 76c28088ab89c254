// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the media
// parameters of a call (video, its direction, media encryption).
package org.linphone.core;

public class LinphoneCallParams {
    boolean videoEnabled;
    LinphoneCore.MediaDirection videoDirection;
    LinphoneCore.MediaEncryption mediaEncryption;

    LinphoneCallParams(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    LinphoneCallParams copy() {
        LinphoneCallParams copy = new LinphoneCallParams(videoEnabled);
        copy.videoDirection = videoDirection;
        copy.mediaEncryption = mediaEncryption;
        return copy;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public void setVideoDirection(LinphoneCore.MediaDirection direction) {
        videoDirection = direction;
    }

    /**
     * This only records the choice for toString, unlike Linphone, which encrypts the call's media
     * streams with it; no media flows here.
     */
    public void setMediaEnctyption(LinphoneCore.MediaEncryption encryption) {
        mediaEncryption = encryption;
    }

    @Override
    public String toString() {
        return "LinphoneCallParams(video=" + videoEnabled + (videoDirection != null ? " " + videoDirection : "")
                + ", encryption=" + (mediaEncryption != null ? mediaEncryption : "none") + ")";
    }
}
