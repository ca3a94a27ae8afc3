/*
 * Reads an optional "callback" string, left null when the key is missing.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SuspendResponse: BaseResponse() {

    @SerializedName("callback")
    var callBack :  String? = null

}
