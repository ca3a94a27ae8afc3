package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A null hashing value means the key was absent from the reply.
 */
class ConfirmTacChangePhonenum : BaseResponse() {

    /**
     Response of tac confirmation for change phone number
     */
    @SerializedName("hashing")
    var hashing: String? = null

}
