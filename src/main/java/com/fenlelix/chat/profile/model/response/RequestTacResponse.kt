/*
 * Reply to a TAC request with the current and old TAC, a countdown and the previous phone number.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class RequestTacResponse : BaseResponse() {

    /**
     * The setter is private, so only Gson's reflection fills this field and other code can only
     * read it.
     */
    @SerializedName("tac")
    var tac: String? = null
        private set

    @SerializedName("tacOld")
    var oldTac: String? = null
        private set

    /**
     * If the reply omits "secRemaining", the countdown falls back to 90.
     */
    @SerializedName("secRemaining")
    var secRemaining: Long = 90

    @SerializedName("prevPhoneNum")
    var prevPhoneNum: String? = null
}
