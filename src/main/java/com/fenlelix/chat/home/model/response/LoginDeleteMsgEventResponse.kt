/*
 * Gson model whose data holds two lists of raw JSON objects under deletemsg and deleteRoom, which
 * are not parsed further here; each list stays empty when its key is absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class LoginDeleteMsgEventResponse : BaseResponse() {

    @SerializedName("data")
    var loginDeleteMsgEventData: LoginDeleteMsgEventData? = null

    class LoginDeleteMsgEventData {

        @SerializedName("deletemsg")
        var deletemsg: List<JsonObject> = arrayListOf()

        @SerializedName("deleteRoom")
        var deleteRoom: List<JsonObject> = arrayListOf()
    }
}
