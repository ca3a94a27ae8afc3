/*
 * Reply to a TAC request under "data" with the time left, where it was sent and an expiry, built
 * on com.fenlelix.chat.api.BaseResponse.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class TacRequestResponse : BaseResponse() {

    @SerializedName("data")
    var data: TacRequestData? = null

    class TacRequestData {

        /**
         * A value of -1 remains when "leftTime" is absent, which lets callers tell it apart from a
         * real countdown of zero.
         */
        @SerializedName("leftTime")
        var leftTime: Long = -1

        @SerializedName("sentto")
        var sentto: String? = null

        /**
         * The expiry is kept as an unparsed string.
         */
        @SerializedName("expiry")
        var expiry: String? = null
    }
}
