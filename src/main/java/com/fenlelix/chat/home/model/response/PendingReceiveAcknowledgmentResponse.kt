/*
 * Carries pending receive acknowledgments as untyped JsonObject trees in a list that starts empty.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PendingReceiveAcknowledgmentResponse: BaseResponse() {
    @SerializedName("data")
    var data: List<JsonObject> = ArrayList()
}
