/*
 * Gson model extending BaseResponse whose data object holds one qrCode string, null when absent.
 */
package com.fenlelix.chat.webchat.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class WebsignalAskReconncectResponse : BaseResponse() {
    @SerializedName(value = "data")
    var data: WebsignalAskReconncectResponseData? = null

    class WebsignalAskReconncectResponseData {
        @SerializedName(value = "qrCode")
        var qrCode: String? = null
    }
}
