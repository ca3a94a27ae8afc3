// Stand-in for WebRTC's org.webrtc.DefaultVideoEncoderFactory: video encoders; none are needed for audio calls.
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
