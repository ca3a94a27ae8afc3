package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson model for an add-admin RTC response; its nested "data" object pairs a room hash with one
 * member id, -1 when missing.
 */
class RTCGroupAddAdminResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCGroupAddAdminResponseData: RTCGroupAddAdminResponseData? = null

    class RTCGroupAddAdminResponseData {
        @SerializedName("roomHash")
        var roomHash: String? = null

        @SerializedName("member_id")
        var memberId: Int? = -1
    }
}
