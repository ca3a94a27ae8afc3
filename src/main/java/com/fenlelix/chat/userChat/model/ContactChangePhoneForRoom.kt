/*
 * Gson-mapped room hash plus a nested ChangeNumDetails read from the JSON key "phone".
 */
package com.fenlelix.chat.userChat.model

import com.google.gson.annotations.SerializedName

class ContactChangePhoneForRoom {

    @SerializedName("roomHash")
    var roomHash:String?=null
    @SerializedName("phone")
    var changeNumDetails: ChangeNumDetails?=null
}
