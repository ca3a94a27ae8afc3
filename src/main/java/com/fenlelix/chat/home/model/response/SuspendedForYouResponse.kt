/*
 * Reads the "phoneno" key into phoneNum, which is null when absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SuspendedForYouResponse: BaseResponse() {

    @SerializedName("phoneno")
    var phoneNum: String? = null
}
