/*
 * Gson model for a bundled read-acknowledgement RTC response; its nested "data" object holds a
 * single chatHash string, null when missing.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCReadMessageAckBundleResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var data: RTCReceiverReadMessageBundleData? = null

    class RTCReceiverReadMessageBundleData {
        @SerializedName("chatHash")
        var chatHash: String? = null
        
    }
}
