/*
 * Reads the same three keys as the bundle variant but keeps phoneno under its JSON name; each
 * field may be null.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ReceiverReadMessageResponse : BaseResponse() {

    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("phoneno")
    var phoneno: String? = null

    @SerializedName("created")
    var readed: String? = null

}
