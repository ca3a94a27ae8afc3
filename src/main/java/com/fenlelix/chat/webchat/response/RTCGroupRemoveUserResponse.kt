package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a remove-user RTC response; its nested "data" object pairs a room hash with one
 * member id, which stays -1 when missing.
 */
class RTCGroupRemoveUserResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCGroupRemoveUserResponseData: RTCGroupRemoveUserResponseData? = null

    class RTCGroupRemoveUserResponseData {
        @SerializedName("roomHash")
        var roomHash: String? = null

        @SerializedName("member_id")
        var memberId: Int? = -1
    }
}
