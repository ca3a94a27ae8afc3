package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Another user changed their profile picture: whose (phone, country code and number, may carry
 * dashes) and the new image's address, which MyApp downloads for that author.
 */
class ProfileImageChangeResponse : BaseResponse() {

    @SerializedName("phone", alternate = ["phoneno", "changeBy"])
    var phone: String? = null

    /**
     * Null when the key is absent.
     */
    @SerializedName("image", alternate = ["icon", "profile", "avatarUrl"])
    var image: String? = null
}
