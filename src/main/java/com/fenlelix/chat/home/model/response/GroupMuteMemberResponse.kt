/*
 * Extends BaseResponse and adds roomHash, targetPhone and created; each is lateinit, so a missing
 * key shows up as an exception on first read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupMuteMemberResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetPhone: String

    @SerializedName("created")
    lateinit var created: String
}
