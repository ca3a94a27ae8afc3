/*
 * Gson model for a received notice: chatHash, phoneno and created map to nullable Strings, so
 * missing keys stay null.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ReceiverReceivedMessageResponse : BaseResponse() {

    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("phoneno")
    var phoneNum: String? = null

    @SerializedName("created")
    var receivedReceiver: String? = null


}
