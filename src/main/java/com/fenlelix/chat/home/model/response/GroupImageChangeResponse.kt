/*
 * roomHash and changeBy are lateinit and throw if their keys are missing, while image is nullable,
 * so a missing picture reads as null.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupImageChangeResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("image")
    var image: String? = null
    @SerializedName("changeBy")
    lateinit var changeBy: String


}
