/*
 * Reply that maps the JSON "data" object onto MyInfo, and leaves it null when the object is
 * absent.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.fenlelix.chat.profile.model.MyInfo
import com.google.gson.annotations.SerializedName

class MyInfoResponse : BaseResponse() {

    @SerializedName("data")
    var myInfo: MyInfo? = null
}
