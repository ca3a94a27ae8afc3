/*
 * Holds a user's profile as mapped by Gson from a mix of snake_case and camelCase keys. Most
 * fields are nullable. When their keys are absent, protected_status defaults to 0, ranking to
 * Bronze and package to an empty string.
 */
package com.fenlelix.chat.profile.model.response

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("btd_username")
    var btdUsername: String? = null

    @SerializedName("join_date")
    var joinDate: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("icon")
    var profileAvatar: String? = null

    @SerializedName("iconType")
    var iconType: String? = null

    @SerializedName("awayStatus")
    var awayStatus: String? = null

    @SerializedName("btd_user_id")
    var btdUserId: Long? = null

    @SerializedName("protected_status")
    var protectedStatus: Int = 0

    @SerializedName("ranking")
    var ranking: String? = "Bronze"

    @SerializedName("package")
    var currentPackage: String?  = ""
}
