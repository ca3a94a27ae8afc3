/*
 * Nullable model: users holds a JSON string array and roomHash holds a string; either stays null
 * when its key is absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupAddUsersResponse : BaseResponse(){
    @SerializedName("users")
    var users: java.util.ArrayList<String>? = null
    @SerializedName("roomHash")
    var roomHash: String? = null

}
