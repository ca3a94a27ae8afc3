/*
 * Wraps one UserStatusData under "data", which stays null when absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class UserStatusResponse : BaseResponse() {

    @SerializedName("data")
    var data: UserStatusData? = null
}
