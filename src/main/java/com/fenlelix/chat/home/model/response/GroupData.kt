/*
 * Gson target for one group's state, embedded under the data key by several response wrappers;
 * every field is nullable except groupMute, so callers null-check before use.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

class GroupData {

    @SerializedName("roomHash")
    var roomHash: String? = null
    @SerializedName("participants")
    var participants: ArrayList<String>? = null
    @SerializedName("tier1")
    var tier1List: ArrayList<String>? = null
    @SerializedName("tier2")
    var tier2List: ArrayList<String>? = null
    @SerializedName("admins")
    var admins: ArrayList<String>? = null
    /**
     * The isMuted key holds a list of strings, stored in mutedList, not a single flag.
     */
    @SerializedName("isMuted")
    var mutedList: ArrayList<String>? = null
    @SerializedName("creator")
    var creator: String? = null
    @SerializedName("groupname")
    var groupName: String? = null
    /**
     * muteNotify arrives as an integer, and -1 remains when the key is absent.
     */
    @SerializedName("muteNotify")
    var groupMute: Int = -1
    @SerializedName("description")
    var description: String? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("changeBy")
    var changedBy: String? = null
    @SerializedName("created")
    var created: String? = null

}
