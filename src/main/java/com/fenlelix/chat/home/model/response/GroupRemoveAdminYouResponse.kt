/*
 * Carries roomHash, changeBy and created with no target phone; all three are lateinit, so each key
 * must be present before it is read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupRemoveAdminYouResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("changeBy")
    lateinit var changeBy: String

    @SerializedName("created")
    lateinit var created: String
}
