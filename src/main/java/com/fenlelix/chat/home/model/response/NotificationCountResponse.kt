/*
 * Gson model whose data is a single object holding one unread count, read from unread_count.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class NotificationCountResponse : BaseResponse() {
    inner class NotificationsCountData {
        @SerializedName("unread_count")
        var unreadCount = 0
    }

    @SerializedName("data")
    var data: NotificationsCountData? = null
}
