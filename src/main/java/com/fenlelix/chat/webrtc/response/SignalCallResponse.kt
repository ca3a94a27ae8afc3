/*
 * Holds a call-signal reply that Gson reads into the fields inherited from BaseResponse.
 */
package com.fenlelix.chat.webrtc.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SignalCallResponse : BaseResponse() {

    /**
     * Read from the JSON key "callback"; it stays -1 when that key is absent.
     */
    @SerializedName("callback")
    var localCallHistoryId: Int = -1
}
