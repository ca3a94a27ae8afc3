// Stand-in for WebRTC's org.webrtc.CameraVideoCapturer: a camera capturer; there is no camera here.
package org.webrtc;

public interface CameraVideoCapturer {
    interface CameraEventsHandler {
    }
}
