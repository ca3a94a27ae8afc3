// Stand-in for WebRTC's org.webrtc.AudioTrack: an audio track that can be switched on and off; it carries no sound here.
package org.webrtc;

public class AudioTrack {
    AudioTrack() {
    }

    public boolean setEnabled(boolean enable) {
        return true;
    }
}
