/*
 * Maps a group-info reply, reading the data key into groupdata.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GetGroupInfoResponse : BaseResponse() {

    @SerializedName("data") var groupdata: GroupData? = null
}
