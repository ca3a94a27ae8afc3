/*
 * Extends BaseResponse with a "data" array of countries, each with a numeric code, two name
 * strings, a logo URL and an abbreviation.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class CountryListResponse2 : BaseResponse() {

    /**
     data
     */
    @SerializedName("data")
    var data: List<Country>? = null

    /**
     * This is a static nested class. Its code is a non-null Int that defaults to 0, so a missing
     * or null code reads as 0 instead of failing.
     */
    class Country {
        /**
         code
         */
        @SerializedName("code")
        var code: Int = 0

        /**
         en
         */
        @SerializedName("en")
        var en: String? = null

        /**
         cn
         */
        @SerializedName("cn")
        var cn: String? = null

        /**
         logoUrl
         */
        @SerializedName("logoUrl")
        var logoUrl: String? = null

        /**
         abr
         */
        @SerializedName("abr")
        var abr: String? = null
    }
}
