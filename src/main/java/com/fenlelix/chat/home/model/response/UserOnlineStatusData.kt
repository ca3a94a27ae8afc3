/*
 * Holds an optional lastSeen number, which is null, not 0, when the key is absent.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class UserOnlineStatusData {

    @SerializedName("lastSeen")
    var lastSeen: Long? = null
}
