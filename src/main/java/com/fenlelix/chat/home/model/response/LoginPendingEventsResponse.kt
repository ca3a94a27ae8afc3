/*
 * Gson model whose data carries a limit number and a list of raw JSON objects under otherEventObj;
 * limit stays 0 and the list stays empty when their keys are missing.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class LoginPendingEventsResponse : BaseResponse() {

    @SerializedName("data")
    var loginPendingEventsData: LoginPendingEventsData? = null

    class LoginPendingEventsData {

        @SerializedName("limit")
        var limit: Int = 0

        @SerializedName("otherEventObj")
        var otherEventObj: List<JsonObject> = arrayListOf()

    }
}
