/*
 * Gson reply whose data is a list of card entries. Each entry has a number, image, name,
 * application id and card id as nullable strings.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class GetAppCreditCardDetailsResponse : BaseResponse() {

    @SerializedName("data")
    var data: List<GetAppCreditCardDetailsData>? = null

    class GetAppCreditCardDetailsData {

        @SerializedName("card_number")
        var cardNumber: String? = null

        @SerializedName("card_image")
        var cardImage: String? = null

        @SerializedName("card_name")
        var cardName: String? = null

        @SerializedName("application_id")
        var applicationId: String? = null

        @SerializedName("card_id")
        var cardId: String? = null

    }
}
