// Stand-in for Linphone's old Java API (org.linphone.core), which no registry serves: the size of a
// video, read from LinphoneCore.getPreferredVideoSize().
package org.linphone.core;

public class VideoSize {
    public final int width;
    public final int height;

    VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
