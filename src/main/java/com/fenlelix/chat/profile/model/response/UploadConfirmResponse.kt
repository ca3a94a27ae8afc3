/*
 * Holds the Gson-mapped reply that confirms an upload: the resulting icon, target room hash, name,
 * type, and a nested callback carrying its own case. Keys absent from the JSON keep their
 * empty-string or null defaults.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class UploadConfirmResponse : BaseResponse() {

    @SerializedName("icon")
    var icon: String = ""

    /**
     * 대상 roomhash
     */
    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("case")
    var case: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("callback")
    var callback: UploadConfirmResponseCallback? = null

    class UploadConfirmResponseCallback {
        @SerializedName("case")
        var case: String = ""
    }
}
