/*
 * Gson model whose data object holds one candidate with an sdpMid, an sdpMLineIndex and a
 * candidate string.
 */
package com.fenlelix.chat.webchat.response

import com.google.gson.annotations.SerializedName

class WebIceCandidateResponse {
    @SerializedName(value = "data")
    var webIceCandidateResponseData: WebIceCandidateResponseData? = null

    class WebIceCandidateResponseData {
        var candidate: Candidate? = null

        class Candidate {

            /**
             * Stays -1 when the JSON lacks sdpMLineIndex; the key comes from the field name.
             */
            var sdpMLineIndex: Int = -1
            var candidate: String? = null
            var sdpMid: String? = null
        }
    }
}
