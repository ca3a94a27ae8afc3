/*
 * Reads a payload of any JSON shape into data, plus an integer evId that stays 0 when omitted.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class UserEventRequestResponse: BaseResponse()  {

    @SerializedName("data")
    var data: JsonElement? = null

    @SerializedName("evId")
    var evId: Int = 0

}
