/*
 * A Gson holder for a push payload. The message stays a raw JsonElement for later parsing, and the
 * call fields go to CallDetail. Message and push type each accept two JSON key spellings.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class CommonNotification {


    /**
     content_available
     */
    @SerializedName("content_available")
    var contentAvailable: Boolean? = null


    /**
     message
     */
    @SerializedName("message", alternate = ["messageDetail"])
    var messageDetail: JsonElement? = null

    /**
     call
     */
    @SerializedName("call")
    var callDetail: CallDetail? = null

    /**
     push_type
     */
    @SerializedName("push_type", alternate = ["pushType"])
    var pushType: String? = null

}
