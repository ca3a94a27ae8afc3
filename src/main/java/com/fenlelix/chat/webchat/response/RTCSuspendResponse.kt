/*
 * Gson model extending BaseRTCBaseResponse whose data object carries one member_id.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCSuspendResponse : BaseRTCBaseResponse() {
    @SerializedName(value = "data")
    var rTCSuspendResponseData: RTCSuspendResponseData? = null

    class RTCSuspendResponseData {

        /**
         * A missing member_id leaves -1, while an explicit JSON null sets null, so callers must
         * handle both.
         */
        @SerializedName(value = "member_id")
        var memberId: Int? = -1
    }
}
