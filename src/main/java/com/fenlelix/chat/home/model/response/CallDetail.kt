/*
 * A Gson holder for a call's type, hash, id and from/to parties, all nullable strings; the id
 * binds to the camel-case key "callID".
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class CallDetail {

    @SerializedName("call_type")
    var callType: String? = null

    @SerializedName("call_hash")
    var callHash: String? = null

    @SerializedName("callID")
    var callId: String? = null

    @SerializedName("from")
    var from: String? = null

    @SerializedName("to")
    var to: String? = null
}
