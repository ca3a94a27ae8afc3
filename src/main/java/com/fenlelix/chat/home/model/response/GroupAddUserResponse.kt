/*
 * Reads roomHash plus two phone values from JSON: targetPhone goes into targetPhoneNum and the
 * callback key goes into callBackPhoneNum, all lateinit.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupAddUserResponse : BaseResponse() {

    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetPhoneNum: String

    @SerializedName("callback")
    lateinit var callBackPhoneNum: String


}
