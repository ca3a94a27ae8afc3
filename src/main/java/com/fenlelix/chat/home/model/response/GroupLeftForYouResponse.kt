/*
 * Gson fills roomHash, targetPhone and created as lateinit Strings; reading any field whose key
 * was absent throws instead of returning null.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupLeftForYouResponse : BaseResponse(){
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetPhone: String

    @SerializedName("created")
    lateinit var created: String
}
