// Stand-in for WebRTC's legacy org.webrtc.voiceengine.WebRtcAudioTrack: playout error callbacks; audio does nothing
// here, so no errors are ever reported.
package org.webrtc.voiceengine;

public class WebRtcAudioTrack {
    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION }

    public interface ErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    private WebRtcAudioTrack() {
    }

    public static void setErrorCallback(ErrorCallback errorCallback) {
    }
}
