/*
 * Gson model for a private-room-info RTC response whose nested "data" object holds one room
 * identity string, null when absent.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCPrivateRoomInfoResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCPrivateRoomInfoResponseData: RTCPrivateRoomInfoResponseData? = null

    class RTCPrivateRoomInfoResponseData {
        @SerializedName("roomIdentity")
        var roomIdentity: String? = null
    }
}
