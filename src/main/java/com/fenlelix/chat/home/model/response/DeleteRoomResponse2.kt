package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * One deleteRoom item of a login_delete_msg_event batch: the room details sit under "data"
 * (LoginDeleteMsgEventThread copies them to the top level before replaying the item).
 */
class DeleteRoomResponse2 : BaseResponse() {

    @SerializedName("data") var data: DeleteRoomData? = null

    class DeleteRoomData {
        /**
         * Stays -1 when data carries no type.
         */
        @SerializedName("type") var type: Int = -1
        @SerializedName("phoneno") var phoneno: String? = null
        @SerializedName("roomHash") var roomHash: String? = null
        @SerializedName("chatHash") var chatHash: String? = null
    }
}
