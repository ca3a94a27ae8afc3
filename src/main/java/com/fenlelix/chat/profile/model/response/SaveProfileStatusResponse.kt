/*
 * Reply whose "data" object is mapped to saveProfileStatus and carries the away status.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SaveProfileStatusResponse : BaseResponse() {

    @SerializedName("data")
    var saveProfileStatus: SaveProfileStatus? = null

    class SaveProfileStatus {
        /**
         * This field defaults to an empty string when the key is missing.
         */
        @SerializedName("awayStatus")
        var awayStatus: String = ""
    }
}
