/*
 * Gson model extending BaseRTCBaseResponse whose data object holds one awayStatus string; the
 * string and the data object stay null when absent from the JSON.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCStoreMyInfoAwayStatusResponse : BaseRTCBaseResponse() {
    @SerializedName(value = "data")
    var rTCStoreMyInfoAwayStatusResponseData: RTCStoreMyInfoAwayStatusResponseData? = null

    class RTCStoreMyInfoAwayStatusResponseData {
        @SerializedName(value = "awayStatus")
        var awayStatus: String? = null
    }

}
