// Stand-in for WebRTC's org.webrtc.audio.AudioDeviceModule: the audio input/output device type.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
