/*
 * The data key fills a nullable GroupData, which is null when the JSON omits it.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupCreateResponse : BaseResponse() {
    @SerializedName("data")
    var data: GroupData? = null

}
