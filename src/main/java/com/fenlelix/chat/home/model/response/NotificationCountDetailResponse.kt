/*
 * Gson model whose data is a list of entries, each an unread count (0 by default) paired with a
 * notification type string.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class NotificationCountDetailResponse : BaseResponse() {
    inner class NotificationsCountDetailData {
        @SerializedName("unread_count")
        var unreadCount = 0

        @SerializedName("notification_type")
        var notificationType: String? = null
    }

    @SerializedName("data")
    var data: List<NotificationsCountDetailData>? = null
}
