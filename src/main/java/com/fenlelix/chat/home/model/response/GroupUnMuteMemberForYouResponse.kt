/*
 * Standalone class with no BaseResponse parent, holding lateinit strings roomHash, targetphone
 * (from the targetPhone key), changeBy and created.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class GroupUnMuteMemberForYouResponse{
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetphone: String

    @SerializedName("changeBy")
    lateinit var changeBy: String

    @SerializedName("created")
    lateinit var created: String
}
