// Stand-in for WebRTC's org.webrtc.RtpTransceiver: a sender/receiver pair (only the type is used).
package org.webrtc;

public class RtpTransceiver {
    RtpTransceiver() {
    }
}
