/*
 * Reply to TAC verification whose data holds the verify result, the mobile number and a created
 * value, all kept as nullable strings.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class TacVerifyResponse : BaseResponse() {

    @SerializedName("data")
    var data: TacVerifyData? = null

    class TacVerifyData {

        /**
         * The result is a string, not a Boolean, so callers compare its text themselves.
         */
        @SerializedName("verify")
        var verify: String? = null

        @SerializedName("mobileno")
        var mobileno: String? = null

        @SerializedName("created")
        var created: String? = null
    }
}
