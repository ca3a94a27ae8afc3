/*
 * Extends BaseResponse with one optional string read from the callback key.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class MySignalCallRejected : BaseResponse() {
        @SerializedName("callback")
    var callBack: String? = null
}
