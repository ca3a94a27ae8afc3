/*
 * Carries a name string and two string values that Gson fills from the matching JSON keys; any key
 * that is absent leaves its field null.
 */
package com.fenlelix.chat.home.model

import com.google.gson.annotations.SerializedName

class MessageInfoData {
    @SerializedName("stringName")
    var stringName: String? = null
    @SerializedName("value1")
    var value1: String? = null
    @SerializedName("value2")
    var value2: String? = null
}
