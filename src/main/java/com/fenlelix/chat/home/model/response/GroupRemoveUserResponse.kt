/*
 * Extends BaseResponse with just roomHash and targetPhone, both lateinit, so both keys must be
 * present before they are read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupRemoveUserResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String
    @SerializedName("targetPhone")
    lateinit var targetPhone: String
}
