// Stand-in for WebRTC's org.webrtc.DefaultVideoDecoderFactory: video decoders; none are needed for audio calls.
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
