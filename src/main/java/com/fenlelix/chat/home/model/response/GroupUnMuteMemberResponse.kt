/*
 * Gson model for a group unmute event, holding the room hash, the targetPhone value and a creation
 * string.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupUnMuteMemberResponse: BaseResponse() {
    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("targetPhone")
    var targetphone: String? = null

    @SerializedName("created")
    var created: String? = null
}
