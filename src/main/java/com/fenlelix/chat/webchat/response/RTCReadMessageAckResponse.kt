/*
 * Gson model for a JSON object whose data object carries one chatHash string; both stay null when
 * their keys are missing.
 */
package com.fenlelix.chat.webchat.response

import com.google.gson.annotations.SerializedName

class RTCReadMessageAckResponse {
    @SerializedName(value = "data")
    var data: RTCReadMessageAckResponseData? = null

    class RTCReadMessageAckResponseData {
        @SerializedName(value = "chatHash")
        var chatHash: String? = null
    }
}
