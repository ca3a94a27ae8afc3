/*
 * Gson model for contact details. It holds an email, a list of hotlines whose names come under
 * four language keys, and a list of social media entries with icon, name, type and web URL.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class ContactInfoResponse : BaseResponse() {
    @SerializedName("data")
    var data: ContactInfoData? = null

    /**
     * Declared nested, while Hotline, Language and SocialMedia below are inner classes that belong
     * to a ContactInfoResponse instance.
     */
    class ContactInfoData {
        @SerializedName("email")
        var email: String = ""

        @SerializedName("hotline")
        var hotlines: List<Hotline>? = null

        @SerializedName("socialMedia")
        var socialMedias: List<SocialMedia>? = null
    }


    inner class Hotline {
        @SerializedName("name")
        var name: Language? = null

        @SerializedName("phoneNo")
        var phoneNo: String? = null

    }

    /**
     * Holds one text per language key: en, ms, th and zh. A key missing from the JSON leaves that
     * field null.
     */
    inner class Language {
        @SerializedName("en")
        var en: String? = null

        @SerializedName("ms")
        var ms: String? = null

        @SerializedName("th")
        var th: String? = null

        @SerializedName("zh")
        var zh: String? = null

    }

    inner class SocialMedia {
        @SerializedName("iconUrl")
        var iconUrl: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("webUrl")
        var webUrl: String? = null
    }

}
