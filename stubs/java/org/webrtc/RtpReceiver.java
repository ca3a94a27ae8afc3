// Stand-in for WebRTC's org.webrtc.RtpReceiver: the receiving side of a remote track.
package org.webrtc;

public class RtpReceiver {
    RtpReceiver() {
    }
}
