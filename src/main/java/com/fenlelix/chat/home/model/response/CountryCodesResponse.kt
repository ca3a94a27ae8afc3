/*
 * Extends BaseResponse with a "data" array of country codes, each kept as a nullable string.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class CountryCodesResponse : BaseResponse() {

    /**
     jsonarray
     */
    @SerializedName("data")
    var data: List<CountryCodeData>? = null


    /**
     * This is a static nested class, so Gson constructs it directly.
     */
    class CountryCodeData {

        /**
         country_code
         */
        @SerializedName("country_code")
        var countryCode: String? = null


    }
}
