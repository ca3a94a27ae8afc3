/*
 * Holds a received ICE candidate message: a BaseResponse carrying the candidate string, its sdpMid
 * and its sdpMLineIndex.
 */
package com.fenlelix.chat.webrtc

import com.fenlelix.chat.BaseResponse

class IceCandidateReceivedResponse : BaseResponse() {
    var candidate: Candidate? = null

    class Candidate {
        var candidate: String? = null

        var sdpMid: String? = null

        var sdpMLineIndex: Int = -1
    }
}
