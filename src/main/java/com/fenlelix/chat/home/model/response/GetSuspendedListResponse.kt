/*
 * Gson model: the JSON key data fills fileUrl, and lastUpdate fills lastUpdated, which stays -1
 * when absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GetSuspendedListResponse : BaseResponse() {
    @SerializedName("data")
    var fileUrl: String? = null

    @SerializedName("lastUpdate")
    var lastUpdated: Long = -1
}
