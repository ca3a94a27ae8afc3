/*
 * Gson maps a JSON reply onto this open class: ev, code and status, plus an optional info object
 * whose range and totalBytes stay -1 when absent.
 */
package com.fenlelix.chat

import com.google.gson.annotations.SerializedName

open class BaseRTCBaseResponse {

    @SerializedName("ev")
     var ev : String = ""

    @SerializedName("code")
     var code : String =""

    @SerializedName("status")
     var status : Boolean = false

    @SerializedName("info")
     var info : StartRTCBaseResponseInfo? = null

    class StartRTCBaseResponseInfo {

        @SerializedName("range")
         var range : Int = -1

        @SerializedName("totalBytes")
         var totalBytes : Int = -1
    }
}
