package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * This extends com.fenlelix.chat.BaseResponse, not the api package one used elsewhere.
 */
class ConfirmTACResponse : BaseResponse() {
    @SerializedName("hashing")
    val hashData: String = ""

    @SerializedName("userId")
    var userId: Int? = -1

}
