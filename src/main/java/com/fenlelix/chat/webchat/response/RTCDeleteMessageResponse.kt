/*
 * Gson model for a delete-message RTC response; its nested "data" object names the affected
 * message by chatHash, null when absent.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCDeleteMessageResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rtcDeleteMessageResponseData: RTCDeleteMessageResponseData? = null

    class RTCDeleteMessageResponseData {
        @SerializedName("chatHash")
        var chatHash: String? = null
    }
}
