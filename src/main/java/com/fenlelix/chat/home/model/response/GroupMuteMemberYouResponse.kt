/*
 * Standalone class with lateinit roomHash, changeBy and created; it inherits nothing from
 * BaseResponse.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class GroupMuteMemberYouResponse{

 @SerializedName("roomHash")
 lateinit var roomHash: String

 @SerializedName("changeBy")
 lateinit var changeBy: String

 @SerializedName("created")
 lateinit var created: String
}
