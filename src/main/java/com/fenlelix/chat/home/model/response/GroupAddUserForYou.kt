/*
 * Maps roomHash, targetPhone and changeBy onto lateinit Strings; the changeBy key lands in the
 * Kotlin property changedBy, and a missing key throws on read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupAddUserForYou : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetPhone: String

    @SerializedName("changeBy")
    lateinit var changedBy: String

}
