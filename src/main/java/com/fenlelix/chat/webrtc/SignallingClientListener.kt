/*
 * Declares the eight callbacks through which signalling reports connection, call progress,
 * received session descriptions, ICE candidates and the end of a call.
 */
package com.fenlelix.chat.webrtc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

interface SignallingClientListener {
    fun onConnected()
    fun onCallYou(caller: String)
    fun onCallAccepted()
    fun onAnswerReceived(description: SessionDescription)
    fun onAnswerAccept(description: SessionDescription)
    fun onOfferReceived(description: SessionDescription)
    fun onIceCandidateReceived(iceCandidate: IceCandidate)
    fun onEndCall()
}
