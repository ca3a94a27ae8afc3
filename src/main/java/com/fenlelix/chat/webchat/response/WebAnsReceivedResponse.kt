/*
 * Gson model extending BaseResponse whose data object holds an answer with a type string and an
 * sdp string.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class WebAnsReceivedResponse : BaseResponse() {
    @SerializedName(value = "data")
    var webAnsReceivedResponseData: WebAnsReceivedResponseData? = null

    class WebAnsReceivedResponseData {
        /**
         * With no SerializedName, Gson derives the key from the field name through its naming
         * policy, as for type and sdp.
         */
        var answer: Answer? = null

        class Answer {
            var type: String? = null
            var sdp: String? = null
        }
    }
}
