/*
 * Maps a room-deletion reply with the room and chat hashes, a type, and a nested callback that
 * describes the target.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class DeleteRoomResponse : BaseResponse() {

    @SerializedName("roomHash") var roomHash: String? = null
    @SerializedName("chatHash") var chatHash: String? = null
    @SerializedName("type") var type: Int = -1
    @SerializedName("callback") var callback: CallBack? = null

    class CallBack {

        @SerializedName("roomHash") var roomHash: String? = null
        /**
         * Held as a String, unlike the Int targetType that sits beside it.
         */
        @SerializedName("targetcountryid") var targetCountryId: String? = null
        @SerializedName("targettype") var targetType: Int = 0
        @SerializedName("targetphoneno") var targetPhoneNo: String? = null
    }
}
