/*
 * Gson model for a missed call record: call and caller ids, the caller phone, and created and
 * ended strings.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class MissedCallForYouResponse : BaseResponse() {
    /**
     * Both ids stay -1 when their keys are missing.
     */
    @SerializedName("callID")
    var callId = -1

    @SerializedName("callerID")
    var callerID = -1

    @SerializedName("callerPhone")
    var callerPhone: String? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("ended")
    var ended: String? = null
}
