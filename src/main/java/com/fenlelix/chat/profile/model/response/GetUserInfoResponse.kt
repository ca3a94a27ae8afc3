package com.fenlelix.chat.profile.model.response

import com.google.gson.annotations.SerializedName

/**
 * Another user's info (get_user_info): the same envelope as MyInfoResponse with the UserInfo
 * payload. callback is set by the reader to the requested country id plus phone number.
 */
class GetUserInfoResponse : com.fenlelix.chat.BaseResponse() {

    @SerializedName("data")
    var userInfo: UserInfo? = null

    var callback: String? = null
}
