/*
 * Reads roomHash, targetPhone and created into lateinit Strings, storing the phone as targetphone;
 * absent keys leave fields that throw on access.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupRemoveAdminResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetphone: String

    @SerializedName("created")
    lateinit var created: String
}
