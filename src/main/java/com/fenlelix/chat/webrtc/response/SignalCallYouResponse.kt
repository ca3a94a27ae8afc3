/*
 * Gson fills this class with the caller's name and the call id of an incoming call.
 */
package com.fenlelix.chat.webrtc.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SignalCallYouResponse : BaseResponse() {

    @SerializedName("name")
    var callerName: String? = null

    /**
     * It stays -1 when the JSON has no "callId".
     */
    @SerializedName("callId")
    var callId: Int = -1
}
