/*
 * Maps a room-deletion event whose top-level JSON keys carry an ev prefix; the type, phone number
 * and hashes appear both at top level and again inside evData.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class DeleteRoomForYouResponse : BaseResponse() {

    @SerializedName("evId") var id: Int = 0
    @SerializedName("evMsg") var msg: String? = null
    @SerializedName("evPhone") var phone: String? = null
    @SerializedName("evData") var data: DeleteRoomData? = null
    @SerializedName("evRoomId") var roomId: Int = 0
    /**
     * Defaults to -1 here and in DeleteRoomData, while the Int ids default to 0, so a missing type
     * reads differently from a zero id.
     */
    @SerializedName("type") var type: Int = -1
    @SerializedName("phoneno") var phoneno: String? = null
    @SerializedName("roomHash") var roomHash: String? = null
    @SerializedName("chatHash") var chatHash: String? = null

    class DeleteRoomData {
        @SerializedName("type") var type: Int = -1
        @SerializedName("phoneno") var phoneno: String? = null
        @SerializedName("roomHash") var roomHash: String? = null
        @SerializedName("chatHash") var chatHash: String? = null
    }
}
