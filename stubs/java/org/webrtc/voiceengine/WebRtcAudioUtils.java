// Stand-in for WebRTC's legacy org.webrtc.voiceengine.WebRtcAudioUtils: audio processing switches; audio does
// nothing here.
package org.webrtc.voiceengine;

public class WebRtcAudioUtils {
    private WebRtcAudioUtils() {
    }

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
    }
}
