/*
 * Maps a reply that lists room entries, each with room and chat hashes, sender details, an unread
 * count and the last message. The message may carry a reply chain: Msg points to a ReplyChat,
 * which holds a ReplyMsg with the quoted type and content.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class GetRoomHashResponse : BaseResponse() {

    @SerializedName("data") var data: MutableList<RoomHashData>? = null
    class RoomHashData {
        /**
         * Kept as a raw JsonObject, so its fields are not bound to a type and must be read by key.
         */
        @SerializedName("acknowledge") var acknowledge: JsonObject? = null
        @SerializedName("chatHash") var chatHash: String? = null
        /**
         * A nullable Long, while time_created arrives separately as a String and ReplyChat.created
         * is also a String.
         */
        @SerializedName("created") var created: Long? = null
        @SerializedName("id") var id: Int = 0
        @SerializedName("isNewRoom") var isNewRoom: Int = 0
        @SerializedName("msg") var msg: Msg? = null
        @SerializedName("receiver") var receiver: String? = null
        @SerializedName("recipients") var recipients: String? = null
        @SerializedName("roomHash") var roomHash: String? = null
        @SerializedName("roomId") var roomId: Int = 0
        @SerializedName("sender") var sender: String? = null
        @SerializedName("senderId") var senderId: Int = 0
        @SerializedName("senderImg") var senderImg: String? = null
        @SerializedName("senderNickName") var senderNickName: String? = null
        @SerializedName("targettype") var targetType: Int = 0
        @SerializedName("time_created") var timeCreated: String? = null
        @SerializedName("unread_count") var unreadCount: Int = 0

        class Msg {
            @SerializedName("type") var type: String = ""
            @SerializedName("content") var content: String = ""
            /**
             * The JSON key attachText is read into captchaText, so the property name does not
             * match the key.
             */
            @SerializedName("attachText") var captchaText: String = ""
            @SerializedName("replyChatHash") var replayChatHash: String? = null
            @SerializedName("isForward") var isForwarded: Boolean = false
            @SerializedName("oriSender") var oriSender: String? = null
            @SerializedName("replyChat") var replayChat: ReplyChat? = null
        }

        class ReplyChat {
            /**
             * Properties here and in ReplyMsg use a replay prefix, while their JSON keys do not.
             */
            @SerializedName("message") var replayContentMessage: ReplyMsg? = null
            @SerializedName("sender") var replayContentSender: String? = null
            @SerializedName("created") var replayContentCreated: String? = null
            @SerializedName("targettype") var replayContentTargetType: Int = 0
        }

        class ReplyMsg {
            @SerializedName("type") var replayContentType: String? = null
            @SerializedName("content") var replayContent: String? = null
        }
    }
}
