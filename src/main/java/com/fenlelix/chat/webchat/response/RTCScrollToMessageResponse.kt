/*
 * Gson model extending BaseRTCBaseResponse whose data object carries a type code, a chat hash, an
 * identity and a page count read from snake_case keys.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCScrollToMessageResponse : BaseRTCBaseResponse() {
    @SerializedName(value = "data")
    var rTCScrollToMessageResponseData: RTCScrollToMessageResponseData? = null

    class RTCScrollToMessageResponseData {
        /**
         * The class has a no-arg constructor, so Gson keeps this -1 when the type key is absent.
         */
        @SerializedName(value = "type")
        var type: Int = -1

        @SerializedName(value = "chat_hash")
        var chatHash: String? = null

        @SerializedName(value = "identity")
        var identity: String? = null

        /**
         * page_count is read as a string, not a number.
         */
        @SerializedName(value = "page_count")
        var pageCopunt: String? = null
    }

}
