/*
 * Maps roomHash, targetPhone and changeBy, storing the phone as targetphone; no created key is
 * read into this class.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupRemoveUserForYouResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetphone: String
    @SerializedName("changeBy")
    lateinit var changeBy: String

}
