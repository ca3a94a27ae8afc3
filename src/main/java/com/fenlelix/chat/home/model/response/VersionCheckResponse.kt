/*
 * Holds two nullable strings read from the "android" and "ios" keys.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class VersionCheckResponse {

    @SerializedName("android")
    var android: String? = null
    @SerializedName("ios")
    var ios: String? = null
}
