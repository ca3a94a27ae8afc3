// Stand-in for WebRTC's legacy org.webrtc.voiceengine.WebRtcAudioManager: audio settings; audio does nothing here.
package org.webrtc.voiceengine;

public class WebRtcAudioManager {
    private WebRtcAudioManager() {
    }

    public static void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
    }
}
