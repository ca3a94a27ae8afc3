/*
 * Gson model with a room hash, a changeBy value and a creation string; it extends no base
 * response.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class GroupUnMuteMemberYouResponse {
    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("changeBy")
    var changeBy: String? = null

    @SerializedName("created")
    var created: String? = null
}
