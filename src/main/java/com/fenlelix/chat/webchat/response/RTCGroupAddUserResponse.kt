package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson model for an add-user RTC response; its nested "data" object pairs a room hash with a list
 * of member ids, empty when missing.
 */
class RTCGroupAddUserResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCGroupAddUserResponseData: RTCGroupAddUserResponseData? = null

    class RTCGroupAddUserResponseData {
        @SerializedName("roomHash")
        var roomHash: String? = null

        @SerializedName("member_ids")
        var memberIds: ArrayList<Int> = ArrayList()
    }
}
