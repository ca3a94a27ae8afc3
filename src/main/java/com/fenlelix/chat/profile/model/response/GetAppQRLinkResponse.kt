/*
 * Gson model whose "data" field holds the QR link as a bare string.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class GetAppQRLinkResponse : BaseResponse() {

    @SerializedName("data")
    var data: String? = null
}
