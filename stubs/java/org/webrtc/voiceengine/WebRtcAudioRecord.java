// Stand-in for WebRTC's legacy org.webrtc.voiceengine.WebRtcAudioRecord: microphone callbacks; audio does nothing
// here, so no samples and no errors are ever reported.
package org.webrtc.voiceengine;

public class WebRtcAudioRecord {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    /** Recorded microphone samples (PCM bytes and their format). */
    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getAudioFormat() {
            return audioFormat;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    public interface WebRtcAudioRecordSamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    private WebRtcAudioRecord() {
    }

    /**
     * The callback is discarded here, whereas WebRTC's class stores it for later recording errors.
     */
    public static void setErrorCallback(WebRtcAudioRecordErrorCallback errorCallback) {
    }

    /**
     * Also discarded, whereas WebRTC's class keeps it and hands it each recorded buffer.
     */
    public static void setOnAudioSamplesReady(WebRtcAudioRecordSamplesReadyCallback callback) {
    }
}
