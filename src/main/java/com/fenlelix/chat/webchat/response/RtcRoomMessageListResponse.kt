/*
 * Gson model extending BaseRTCBaseResponse whose data object describes a message-list page: the
 * last chat hash, a direction flag, an identity, a type and a page count.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RtcRoomMessageListResponse : BaseRTCBaseResponse() {
    @SerializedName(value = "data")
    var rtcRoomMessageListResponseData: RtcRoomMessageListResponseData? = null

    class RtcRoomMessageListResponseData {
        @SerializedName(value = "last_chat_hash")
        var lastChatHash: String? = null

        /**
         * Defaults to false when the isAfter key is missing.
         */
        @SerializedName(value = "isAfter")
        var isAfter: Boolean = false

        @SerializedName(value = "identity")
        var identity: String? = null

        /**
         * A missing type leaves -1; an explicit JSON null sets null.
         */
        @SerializedName(value = "type")
        var type: Int? = -1

        /**
         * page_count is read as a string, not a number.
         */
        @SerializedName(value = "page_count")
        var pageCopunt: String? = null
    }

}
