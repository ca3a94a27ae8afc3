/*
 * Holds a single integer status that reads 0 when the JSON omits it.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class UserStatusData {

    @SerializedName("status")
    var status: Int = 0
}
