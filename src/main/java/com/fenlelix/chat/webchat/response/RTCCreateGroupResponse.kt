/*
 * Gson model for a create-group RTC response; its nested "data" object gives the group name,
 * participant ids, web room id, and an image with its file name and MIME type.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCCreateGroupResponse : BaseRTCBaseResponse() {
    @SerializedName("data")
    var rTCCreateGroupResponseData: RTCCreateGroupResponseData? = null

    class RTCCreateGroupResponseData {
        @SerializedName("groupname")
        var groupName: String? = null

        /**
         * Empty list by default, but an explicit JSON null still sets it to null.
         */
        @SerializedName("participants")
        var participants: ArrayList<Long> = ArrayList()

        @SerializedName("web_roomid")
        var webRoomId: String? = null

        @SerializedName("image")
        var image: String? = null

        @SerializedName("filename")
        var filename: String? = null

        @SerializedName("mimetype")
        var mimetype: String? = null
    }
}
