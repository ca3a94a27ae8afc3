/*
 * Gson model for a clear-history RTC response whose nested "data" object carries only an identity
 * string, null when absent.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCClearHistoryResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rtcClearHistoryData: RTCClearHistoryData? = null

    class RTCClearHistoryData {
        @SerializedName("identity")
        var identity: String? = null
    }
}
