/*
 * Gson model for a delete-room RTC response; its nested "data" object gives a room identity and a
 * type code, which stays -1 when absent.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCDeleteRoomResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCDeleteRoomResponseData: RTCDeleteRoomResponseData? = null

    class RTCDeleteRoomResponseData {
        @SerializedName("identity")
        var identity: String? = null

        @SerializedName("type")
        var type: Int? = -1
    }
}
