/*
 * Extends BaseResponse with a "created" string and a nested "callback" object that holds an
 * integer case and a phone number. No field here has @Expose, so each binds by SerializedName
 * only.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class BlockUserResponse : BaseResponse() {

    /**
     created
     */
    @SerializedName("created")
    var created: String? = null


    /**
     jsonobj
     */
    @SerializedName("callback")
    var callback: CallBack? = null

    class CallBack {
        /**
         case
         */
        @SerializedName("case")
        var case: Int? = null

        /**
         phoneno
         */
        @SerializedName("phoneno")
        var authourPhoneNum: String? = null
    }
}
