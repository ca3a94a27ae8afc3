/*
 * Gson reply whose data key holds one string, or null when absent.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class AppTokenResponse : BaseResponse() {

    @SerializedName("data")
    var data: String? = null

}
