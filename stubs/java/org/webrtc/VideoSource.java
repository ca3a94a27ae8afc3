// Stand-in for WebRTC's org.webrtc.VideoSource: a video source; no video is captured here.
package org.webrtc;

public class VideoSource {
    VideoSource() {
    }
}
