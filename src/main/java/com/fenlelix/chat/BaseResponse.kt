/*
 * Gson fills this open class from a JSON reply, reading key msg into responseMessage; missing keys
 * keep their empty or false defaults.
 */
package com.fenlelix.chat

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName("ev")
     var ev : String = ""

    @SerializedName("status")
     var status : Boolean = false

    @SerializedName("code")
     var code : String = ""

    @SerializedName("msg")
     var responseMessage : String =""
}
