/*
 * Gson model extending BaseRTCBaseResponse whose data object holds one displayName string; the
 * data object and the name stay null when their keys are missing.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseRTCBaseResponse
import com.google.gson.annotations.SerializedName

class RTCStoreMyInfoDisplayNameResponse : BaseRTCBaseResponse() {

    @SerializedName(value = "data")
    var rTCStoreMyInfoDisplayNameResponseData: RTCStoreMyInfoDisplayNameResponseData? = null

    class RTCStoreMyInfoDisplayNameResponseData {
        @SerializedName(value = "displayName")
        var displayName: String? = null
    }
}
