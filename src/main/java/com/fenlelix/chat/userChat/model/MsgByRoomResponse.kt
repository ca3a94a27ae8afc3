/*
 * Gson-mapped response for a batch of room messages: raw JSON objects plus the chat hash, limit
 * and room hash, and an optional nested callback block.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class MsgByRoomResponse : BaseResponse() {

    /**
     * Kept as untyped JsonObject items so each entry is parsed elsewhere; starts as an empty list.
     */
    @SerializedName("returnData")
    var returnData: List<JsonObject> = ArrayList()

    @SerializedName("chatHash")
    var chatHash: String? = null

    @SerializedName("limit")
    var limit: Int = 0

    @SerializedName("roomHash")
    var roomHash: String? = null

    @SerializedName("callback")
    var callback : CallBack?=null
    /**
     * Nested object from the "callback" key; targettype stays 0 when the key is missing.
     */
    class CallBack{
        @SerializedName("targetphoneno")
         var targetPhoneNo:String? = null
        @SerializedName("targetcountryid")
         var targetCountryId:String? = null
        @SerializedName("targettype")
        var targetType:Int =0
        @SerializedName("roomHash")
        var roomHash:String? = null
    }

}
