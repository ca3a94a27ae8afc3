/*
 * Wraps pending messages as raw Gson JsonObject trees, plus a limit that stays 0 when absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PendingMessagesResponse: BaseResponse() {
    @SerializedName("limit")
    var limit: Int = 0

    @SerializedName("returnData")
    var returnData: List<JsonObject> = ArrayList()
}
