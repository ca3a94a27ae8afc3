/*
 * Plain class, not a BaseResponse, so Gson maps only roomHash, targetPhone (as targetphone),
 * changeBy and created onto its lateinit Strings.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class GroupMuteMemberForYouResponse{

    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetphone: String

    @SerializedName("changeBy")
    lateinit var changeBy: String

    @SerializedName("created")
    lateinit var created: String
}
