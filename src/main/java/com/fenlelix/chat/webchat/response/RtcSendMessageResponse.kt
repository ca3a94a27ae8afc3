/*
 * Gson model extending BaseRTCBaseResponse whose data object describes a sent message: sender and
 * room identifiers, a target type, a web message id and a nested msg object. Gson builds each
 * level through its no-arg constructor, so every key absent from the JSON keeps the initial value
 * written here.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RtcSendMessageResponse : BaseRTCBaseResponse() {

    @SerializedName(value = "data")
    var rtcSendMessageResponseData: RtcSendMessageResponseData? = null

    class RtcSendMessageResponseData {
        /**
         * Null when member_id is missing.
         */
        @SerializedName(value = "member_id")
        var memmberId: Long? = null

        @SerializedName(value = "oriSender")
        var oriSender: String? = null


        /**
         * The JSON key is all lowercase, targettype; a missing key leaves -1.
         */
        @SerializedName(value = "targettype")
        var targetType: Int = -1

        @SerializedName(value = "roomIdentity")
        var roomIdentity: String? = null

        /**
         * A missing web_msg_id leaves -1, while an explicit JSON null sets null.
         */
        @SerializedName(value = "web_msg_id")
        var webMsgId: Long? = -1

        @SerializedName(value = "web_roomid")
        var webRoomId: String? = null

        @SerializedName(value = "msg")
        var msg: MSG? = null

        /**
         * Content of the message; type, captchaText, content and isForward start non-null, while
         * filename, replyChatHash and mimetype stay null when absent.
         */
        class MSG {
            @SerializedName(value = "type")
            var type: String = ""

            @SerializedName(value = "filename")
            var filename: String? = null

            @SerializedName(value = "captchaText")
            var captchaText: String = ""

            @SerializedName(value = "replyChatHash")
            var replayChatHash: String? = null

            @SerializedName(value = "mimetype")
            var mimetype: String? = null

            /**
             * Read from the isForward key.
             */
            @SerializedName(value = "isForward")
            var isForwarded: Boolean = false

            @SerializedName(value = "content")
            var content: String = ""
        }
    }
}
