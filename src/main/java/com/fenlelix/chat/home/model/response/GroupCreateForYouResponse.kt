/*
 * Same shape as GroupCreateResponse: one nullable GroupData under the data key.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupCreateForYouResponse : BaseResponse() {
    @SerializedName("data")
    var groupdata: GroupData? = null
}
