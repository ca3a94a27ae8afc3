/*
 * Wraps a whole GroupData object read from the JSON key data.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupAddUserYouResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var groupData: GroupData
}
