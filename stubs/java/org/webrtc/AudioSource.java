// Stand-in for WebRTC's org.webrtc.AudioSource: the microphone source; no audio is captured here.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }
}
