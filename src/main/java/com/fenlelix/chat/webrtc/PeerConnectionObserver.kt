/*
 * Gives each of the eleven PeerConnection.Observer callbacks it overrides an empty body. A
 * subclass can then override only the events it cares about and ignore the rest. The class is open
 * so that it can be extended this way, and an instance of the subclass is what gets passed when a
 * peer connection is created.
 */
package com.fenlelix.chat.webrtc

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

open class PeerConnectionObserver : PeerConnection.Observer {
    override fun onIceCandidate(p0: IceCandidate) {
    }

    override fun onDataChannel(p0: DataChannel) {
    }

    override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {
    }

    override fun onRenegotiationNeeded() {
    }

    override fun onAddStream(p0: MediaStream?) {
    }

    override fun onSignalingChange(p0: PeerConnection.SignalingState?) {
    }

    override fun onIceConnectionChange(p0: PeerConnection.IceConnectionState?) {
    }

    override fun onIceConnectionReceivingChange(p0: Boolean) {

    }

    override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {

    }

    override fun onRemoveStream(p0: MediaStream?) {
    }

    override fun onAddTrack(p0: RtpReceiver?, p1: Array<out MediaStream>?) {
    }

}
