/*
 * Gson model for a send acknowledgement: callback sits beside a nested data object. That object
 * links the server chatHash to the sender's own chat and room ids and a serverReceived value.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SendMessageAckResponse : BaseResponse() {

    @SerializedName("callback")
    var callback: String? = null

    @SerializedName("data")
    var sendMessageAck: SemdMessageAck? = null

    class SemdMessageAck {

        @SerializedName("chatHash")
        var chatHash: String = ""

        @SerializedName("senderchatid")
        var temMessageId: String = ""

        @SerializedName("senderroomid")
        var localRoomId: String = ""

        @SerializedName("serverReceived")
        var serverReceived: String = ""

    }
}
