/*
 * Response that carries an optional WebRTC answer made of a session description type and SDP text.
 */
package com.fenlelix.chat.webrtc

import com.fenlelix.chat.BaseResponse

class AnswerReceivedResponse:BaseResponse() {


    var answer: Answer? = null

    class Answer {
        var type: String? = null
        var sdp: String? = null

    }

}
