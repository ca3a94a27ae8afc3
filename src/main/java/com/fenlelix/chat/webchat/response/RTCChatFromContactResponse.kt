/*
 * Gson model for a contact-chat RTC response: the BaseRTCBaseResponse fields plus a nested "data"
 * object carrying one member id, -1 when absent.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCChatFromContactResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCChatFromContactResponseData: RTCChatFromContactResponseData? = null

    class RTCChatFromContactResponseData {
        @SerializedName("member_id")
        var memberId: Int? = -1
    }
}
