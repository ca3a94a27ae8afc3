/*
 * BaseResponse subclass adding only a nullable chatHash read from JSON.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ReadMessageAckResponse:BaseResponse() {
    @SerializedName("chatHash")
    var chatHash:String?=null
}
