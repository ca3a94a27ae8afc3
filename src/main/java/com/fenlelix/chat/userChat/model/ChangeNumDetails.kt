/*
 * Gson-mapped pair of phone numbers, read from the JSON keys "new" and "old".
 */
package com.fenlelix.chat.userChat.model

import com.google.gson.annotations.SerializedName

class ChangeNumDetails {
    @SerializedName("new")
    var newNum : String?=null
    @SerializedName("old")
    var oldNum:String? = null

}
