/*
 * Holds roomHash and the created key, stored under the Kotlin name cerated; both are lateinit.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupLeftResponse : BaseResponse(){
    @SerializedName("roomHash")
    lateinit var roomHash: String

    @SerializedName("created")
    lateinit var cerated:String
}
