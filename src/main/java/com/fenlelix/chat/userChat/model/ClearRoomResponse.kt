/*
 * Gson-mapped BaseResponse subclass with a room hash and two phone numbers; the JSON key "phoneno"
 * fills the property phoneNo.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ClearRoomResponse:BaseResponse() {
    @SerializedName("roomHash")
    var roomHash:String?=null
    @SerializedName("targetphoneno")
    var targetphoneno:String? = null
    @SerializedName("phoneno")
    var phoneNo:String? = null

}
