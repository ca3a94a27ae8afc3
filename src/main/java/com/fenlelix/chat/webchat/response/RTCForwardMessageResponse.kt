/*
 * Gson model for a forward-message RTC response in which "data" is a list rather than one object.
 * Each entry names a target identity and target type and holds chatProp entries. Each chatProp
 * links an original chat hash to a web message id and a web room id.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCForwardMessageResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var data: ArrayList<RTCForwardMessageResponse.RTCForwardMessageResponseData> = ArrayList()

    class RTCForwardMessageResponseData {
        @SerializedName("identity")
        var identity: String? = null

        @SerializedName("targettype")
        var targettype = -1

        @SerializedName("chatProp")
        var chatProps: ArrayList<RTCForwardMessageResponse.ChatProp> = ArrayList()
    }

    class ChatProp {
        @SerializedName("oriChatHash")
        var oriChatHash: String? = null

        /**
         * Primitive fields here stay -1 if their key is missing.
         */
        @SerializedName("web_msg_id")
        var webMessageId = -1

        @SerializedName("web_roomid")
        var webroomId = -1
    }
}
