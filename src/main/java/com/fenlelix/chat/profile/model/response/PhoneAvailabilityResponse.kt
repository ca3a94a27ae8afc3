/*
 * Phone check reply with an optional last-seen time and a hashing string.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class PhoneAvailabilityResponse : BaseResponse() {

    @SerializedName("lastSeen")
    var lastSeen: Long? = null

    /**
     * This field defaults to an empty string when the key is absent.
     */
    @SerializedName("hashing")
    var hashing: String = ""
}
