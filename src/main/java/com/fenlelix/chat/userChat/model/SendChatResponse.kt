/*
 * Holds the JSON reply for a sent chat message, mapped by Gson through each SerializedName key.
 * Its layout mirrors the incoming-message model: Msg holds the body, and ReplyChat with ReplyMsg
 * holds a quoted message. It adds sender_type and targetPhoneNo at the top level. Absent keys
 * leave the defaults set here, so the non-null Strings stay empty rather than null.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SendChatResponse : BaseResponse() {

    @SerializedName("created")
    var created: Long? = null

    @SerializedName("message")
    var msg: Msg? = null

    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("targettype")
    var targetType: Int = 0

    @SerializedName("sender_type")
    var senderType: String? = null

    @SerializedName("sender")
    var sender: String = ""

    @SerializedName("chatHash")
    var chatHash: String = ""

    @SerializedName("isNewRoom")
    var isNewRoom: Int = 0

    @SerializedName("acknowledge")
    var acknowledge: JsonObject? = null

    @SerializedName("targetPhoneNo")
    var targetPhoneNo: String? = null

    class Msg {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("content")
        var content: String = ""

        /**
         * The JSON key is attachText; only the Kotlin name differs.
         */
        @SerializedName("attachText")
        var captchaText: String = ""

        @SerializedName("isForward")
        var isForwarded: Boolean = false

        @SerializedName("oriSender")
        var oriSender: String? = null


        @SerializedName("replyChatHash")
        var replayChatHash: String? = null

        @SerializedName("replyChat")
        var replayChat: ReplyChat? = null
    }

    class ReplyChat {
        @SerializedName("targettype")
        var replayContentTargetType: Int = 0

        @SerializedName("sender")
        var replayContentSender: String? = null

        @SerializedName("created")
        var replayContentCreated: String? = null

        @SerializedName("message")
        var replayContentMessage: ReplyMsg? = null
    }

    class ReplyMsg {

        @SerializedName("type")
        var replayContentType: String? = null

        @SerializedName("content")
        var replayContent: String? = null
    }

}
