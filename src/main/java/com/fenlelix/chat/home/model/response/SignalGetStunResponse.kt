/*
 * Reads a single nested object from the "stun_list" key; null when absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class SignalGetStunResponse : BaseResponse() {

    @SerializedName("stun_list")
    var stunList: StunList? = null
}
