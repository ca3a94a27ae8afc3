/*
 * Gson model, not derived from BaseRTCBaseResponse, whose data object carries the last room
 * identity, a query string and a page size.
 */
package com.fenlelix.chat.webchat.response

import com.google.gson.annotations.SerializedName

class RtcSearchRoomListResponse {

    @SerializedName(value = "data")
    var data: RtcSearchRoomListResponseData? = null

    class RtcSearchRoomListResponseData {
        @SerializedName(value = "last_room_identity")
        var lastRoomIdentity: String? = null

        @SerializedName(value = "query")
        var query: String? = null

        /**
         * Gson keeps 20 when page_count is absent, so a payload without it reads as a page of 20.
         */
        @SerializedName(value = "page_count")
        var pageCount: Int = 20
    }
}
