/*
 * Gson maps the JSON keys roomHash, targetPhone, changeBy and created onto four lateinit Strings,
 * with the phone stored as targetphone; reading one whose key was absent throws
 * UninitializedPropertyAccessException.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupAddAdminForYouResponse : BaseResponse() {
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("targetPhone")
    lateinit var targetphone: String

    @SerializedName("changeBy")
    lateinit var changeBy: String

    @SerializedName("created")
    lateinit var created: String
}
