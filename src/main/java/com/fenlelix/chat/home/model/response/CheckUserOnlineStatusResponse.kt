/*
 * Extends BaseResponse with a user id, an online flag and a nested data object.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckUserOnlineStatusResponse : BaseResponse() {
    /**
     * Missing keys leave 0 and false, which look the same as values the server actually sent.
     */
    @SerializedName("userId")
    var userId : Int = 0

    @SerializedName("onlineStatus")
    var onlineStatus : Boolean = false

    @SerializedName("data")
    var data : UserOnlineStatusData? = null
}
