/*
 * Reply whose data carries the saved display name.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SaveProfileNameResponse : BaseResponse() {

    @SerializedName("data")
    var data: SaveProfileName? = null

    class SaveProfileName {

        /**
         * The field is nullable but starts as an empty string, so a missing key reads as "" rather
         * than null.
         */
        @SerializedName("displayName")
        var displayName: String? = ""
    }
}
