/*
 * Gson model for a read notice that carries a chat hash, a phone number and the created value,
 * which is stored in readed.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ReceiverReadMessageBundleResponse : BaseResponse() {

    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("phoneno")
    var phoneNumber: String? = null

    @SerializedName("created")
    var readed: String? = null


}
