/*
 * BaseResponse subclass carrying a chat hash and a created value from JSON, both nullable strings.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class DeleteMessageForYouResponse:BaseResponse() {
    @SerializedName("chatHash")
    var chatHash:String?=null
    @SerializedName("created")
    var created:String?=null


}
