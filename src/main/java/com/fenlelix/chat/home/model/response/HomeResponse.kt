/*
 * Gson model for a list of home entries, each pairing a room with its latest message fields.
 * HomeData carries the room and sender data, Msg holds the message body, and ReplyChat with its
 * ReplyMsg describes a quoted message nested inside Msg. Keys absent from the JSON leave the
 * initial values in place: 0, false, null or an empty string.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class HomeResponse : BaseResponse() {

    @SerializedName("data")
    var data: List<HomeData>? = null

    class HomeData {

        @SerializedName("id")
        var id: Int = 0

        @SerializedName("roomId")
        var roomId: Int = 0

        @SerializedName("roomHash")
        var roomHash: String? = null

        @SerializedName("targettype")
        var targetType: Int = 0


        /**
         * created is read as a Long number, while time_created and delete_time stay strings as
         * sent.
         */
        @SerializedName("created")
        var created: Long? = null

        @SerializedName("chatHash")
        var chatHash: String? = null

        @SerializedName("sender")
        var sender: String? = null

        @SerializedName("receiver")
        var receiver: String? = null

        @SerializedName("recipients")
        var recipients: String? = null

        @SerializedName("msg")
        var msg: Msg? = null

        @SerializedName("senderId")
        var senderId: Int = 0

        @SerializedName("senderImg")
        var senderImg: String? = null

        @SerializedName("senderNickName")
        var senderNickName: String? = null

        @SerializedName("isNewRoom")
        var isNewRoom: Int = 0

        @SerializedName("time_created")
        var timeCreated: String? = null

        /**
         * acknowledge is kept as a raw JsonObject, so callers must read its keys themselves.
         */
        @SerializedName("acknowledge")
        var acknowledge: com.google.gson.JsonObject? = null

        @SerializedName("unread_count")
        var unreadCount: Int = 0

        @SerializedName("delete_time")
        var deleteTime: String? = null

        /**
         * Property names here differ from the JSON keys they read; for example, captchaText reads
         * attachText. The SerializedName annotation, not the Kotlin name, sets the mapping, so a
         * rename must keep the annotation.
         */
        class Msg {

            @SerializedName("replyChatHash")
            var replayChatHash: String? = null

            @SerializedName("isForward")
            var isForwarded: Boolean = false

            @SerializedName("oriSender")
            var oriSender: String? = null

            @SerializedName("replyChat")
            var replayChat: ReplyChat? = null

            @SerializedName("type")
            var type: String = ""

            @SerializedName("content")
            var content: String = ""

            @SerializedName("attachText")
            var captchaText: String = ""
        }

        /**
         * ReplyChat holds the quoted message's sender, creation time and target type, plus a
         * nested ReplyMsg with its content and type.
         */
        class ReplyChat{
            @SerializedName("created")
            var replayContentCreated: String? = null

            @SerializedName("sender")
            var replayContentSender: String? = null

            @SerializedName("targettype")
            var replayContentTargetType: Int = 0

            @SerializedName("message")
            var replayContentMessage: ReplyMsg? = null
        }

        class ReplyMsg {
            @SerializedName("content")
            var replayContent: String? = null

            @SerializedName("type")
            var replayContentType: String? = null
        }
    }
}
