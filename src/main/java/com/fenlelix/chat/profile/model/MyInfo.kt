/*
 * Gson model for the user's own profile. Each property is filled from the JSON key named in its
 * @SerializedName.
 */
package com.fenlelix.chat.profile.model

import com.google.gson.annotations.SerializedName

class MyInfo{
    @SerializedName("displayName")
    var displayName: String? = ""

    @SerializedName("awayStatus")
    var awayStatus: String = ""

    @SerializedName("icon")
    var icon: String? = ""

    @SerializedName("ranking")
    var ranking: String? = "Bronze"

    @SerializedName("package")
    var currentPackage: String? = ""

    @SerializedName("join_date")
    var joinDate: String? = null

    @SerializedName("protected_status")
    var protectedStatus: Int = 0

    @SerializedName("btd_username")
    var btdUsername: String? = null

    @SerializedName("btd_user_id")
    var btdUserId: Long? = null
}
