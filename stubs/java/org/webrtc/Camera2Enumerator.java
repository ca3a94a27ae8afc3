// Stand-in for WebRTC's org.webrtc.Camera2Enumerator: lists cameras; here there are none.
package org.webrtc;

import android.content.Context;

/**
 * Lists no cameras, so a Camera2 device is never found here.
 */
public class Camera2Enumerator {
    public Camera2Enumerator(Context context) {
    }

    public String[] getDeviceNames() {
        return new String[0];
    }

    public boolean isFrontFacing(String deviceName) {
        return false;
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
        };
    }
}
