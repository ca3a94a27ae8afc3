/*
 * Gson builds two nested objects from the keys data and callback; each stays null when its key is
 * missing, so callers must null-check both before reading the room or phone fields inside.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class GroupMuteNotificationNotifyResponse : BaseResponse(){
    @SerializedName("data")
    var data: GroupMuteNotificationNotifyResponseData? = null
    @SerializedName("callback")
    var callback: MuteCallback? = null


    class GroupMuteNotificationNotifyResponseData {
        @SerializedName("roomHash")
        var roomHash: String? = null
        @SerializedName("targetPhoneNo")
        var targetPhoneNo: String? = null
        /**
         * mute defaults to false, so an absent key reads as not muted.
         */
        @SerializedName("mute")
        var mute: Boolean = false
    }

    class MuteCallback {
        @SerializedName("roomHash")
        var roomHash: String? = null
        @SerializedName("targetcountryid")
        var targetcountryid: String? = null
        @SerializedName("targetphoneno")
        var targetphoneno: String? = null
        /**
         * targettype is an Int that stays -1 when the key is absent.
         */
        @SerializedName("targettype")
        var targettype: Int = -1
    }

}
