/*
 * Gson fills four lateinit Strings from roomHash, targetPhone, changeBy and created; the target
 * phone lands in targetphone, and unset fields throw when read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupRemoveAdminForYouResponse : BaseResponse() {

    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetphone: String

    @SerializedName("changeBy")
    lateinit var changeBy: String

    @SerializedName("created")
    lateinit var created: String
}
