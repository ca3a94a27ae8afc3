/*
 * Gson fills roomHash, changeBy and created; there is no target phone here, only the room, who
 * made the change and the created value.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupAddAdminYouResponse : BaseResponse(){
    @SerializedName("roomHash")
    lateinit var roomHash: String
    @SerializedName("changeBy")
    lateinit var changeBy: String
    @SerializedName("created")
    lateinit var created:String

}
