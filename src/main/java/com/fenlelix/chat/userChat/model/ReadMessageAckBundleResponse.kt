/*
 * Gson-mapped BaseResponse subclass; the JSON key "created" lands in the property readed,
 * alongside chat hash and callback strings.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ReadMessageAckBundleResponse : BaseResponse() {
    @SerializedName("created")
    var readed: String?= null

    @SerializedName("chatHash")
    var chatHash: String?=null
    @SerializedName("callback")
    var callback:String?=null
}
