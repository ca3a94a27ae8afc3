/*
 * Extends BaseResponse with roomHash and changeBy; a missing key leaves its lateinit field
 * throwing on read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupRemoveUserYouResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String
    @SerializedName("changeBy")
    lateinit var changeBy: String
}
