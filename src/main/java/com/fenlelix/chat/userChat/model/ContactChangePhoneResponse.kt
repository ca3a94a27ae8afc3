/*
 * BaseResponse subclass whose "phone" JSON object deserializes into a ChangeNumDetails with old
 * and new numbers.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ContactChangePhoneResponse : BaseResponse() {
    @SerializedName("phone")
    var changeNumDetails: ChangeNumDetails ?=null
}
