/*
 * Login reply extending com.fenlelix.chat.BaseResponse, with user fields at the top level and not
 * under "data".
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class LoginResponse: BaseResponse() {

    /**
     * The JSON key "userId" fills memberId, and -1 remains when the key is absent.
     */
    @SerializedName("userId")
    var memberId: Int = -1

    @SerializedName("userLvl")
    var userLevel:Int = -1

    @SerializedName("nickname")
    var nickName: String? = null

    /**
     * This flag is an Int, not a Boolean, and it defaults to 0 when missing.
     */
    @SerializedName("isNicknameSet")
    var isNickNameSet: Int = 0

    @SerializedName("profile")
    var profile: String? = null
}
