/*
 * Gson model whose data holds the user's referral code and link, both nullable strings.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class GetAppUserDataResponse : BaseResponse() {

    @SerializedName("data")
    var data: GetAppUserData? = null

    class GetAppUserData {

        /**
         * The key spelling "referal" must match the server's JSON exactly, or the field stays
         * null.
         */
        @SerializedName("referal_code")
        var referalCode: String? = null

        @SerializedName("referal_link")
        var referalLink: String? = null
    }
}
