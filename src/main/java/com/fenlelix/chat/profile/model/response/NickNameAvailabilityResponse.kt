/*
 * Nickname check reply holding the server's suggested alternatives.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class NickNameAvailabilityResponse : BaseResponse() {

    /**
     * The list starts empty, so a missing "suggestion" key gives an empty list rather than null.
     */
    @SerializedName("suggestion")
    var suggestions: ArrayList<String> = ArrayList()
}
