package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

/**
 * The "message" of a push whose push_type is "notification": the text shown in the system
 * notification.
 */
class FenlelixNotification {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null
}
