/*
 * Holds an incoming chat message as Gson parses it from JSON. The outer fields describe the
 * envelope: room, sender, chat hash, timestamps and flags. Msg carries the body, and a reply nests
 * ReplyChat, whose ReplyMsg holds the quoted type and content. Gson fills each property from the
 * key named in its SerializedName, so Kotlin names can differ from the wire keys. Keys missing
 * from the payload leave the defaults assigned here.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ReceivedMessageResponse : BaseResponse() {

    @SerializedName("created")
    var created : Long? = null

    @SerializedName("message")
    var msg: Msg? = null

    @SerializedName("roomHash")
    var roomHash : String? = null

    @SerializedName("targettype")
    var targetType: Int = 0

    @SerializedName("sender")
    var sender: String = ""

    @SerializedName("chatHash")
    var chatHash: String = ""

    @SerializedName("delete_time")
    var deleteTime: String? = null

    @SerializedName("isNewRoom")
    var isNewRoom : Int = 0

    @SerializedName("acknowledge")
    var acknowledge : JsonObject? = null

    @SerializedName("isFromMsgByRoom")
    var isFromMsgByRoom : Boolean = false

    class Msg {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("content")
        var content: String = ""

        /**
         * The JSON key is attachText; only the Kotlin property name differs from it.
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
