/*
 * Gson model for an authorization reply: member identity, passcode, nickname, level and flags for
 * whether nickname and passcode are set.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class AuthorizeWebResponse : BaseResponse() {
    /**
     * Stays -1 when the JSON has no "userId" key.
     */
    @SerializedName("userId")
    var memberId = -1

    @SerializedName("phasecode")
    var passcode: String? = null

    @SerializedName("nickname")
    var nickName: String? = null

    @SerializedName("userLvl")
    var userLevel = -1

    @SerializedName("isNicknameSet")
    var isNickNameSet = 0

    //0-username not setup
    //1-username setup
    @SerializedName("isPhaseCodeSet")
    var isPasscodeSet = -1
    //0-not set
    //1-set
}
