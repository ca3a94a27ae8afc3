package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a group-info update RTC response; its nested "data" object carries a room hash, a
 * type string, its value and a file name.
 */
class RTCGroupUpdateInfoResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCGroupUpdateInfoResponseData: RTCGroupUpdateInfoResponseData? = null
        /**
         * Only this class can reassign it, while Gson still fills the field by reflection.
         */
        private set

    class RTCGroupUpdateInfoResponseData {
        @SerializedName("roomHash")
        var roomHash: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("value")
        var value: String? = null

        @SerializedName("filename")
        var filename: String? = null

    }
}
