/*
 * BaseResponse subclass that Gson fills with a chat hash, a created value and a phone number, all
 * nullable strings.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class DeleteChatForMeResponse:BaseResponse() {
    @SerializedName("chatHash")
    var chatHash:String?=null
    @SerializedName("created")
    var created:String?=null
    @SerializedName("phoneno")
    var phoneno:String?=null
}
