/*
 * Maps a community reply whose data holds two member lists, a tree and recent users, both made of
 * CommunityMember.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Extends the api package's BaseResponse, not the com.fenlelix.chat one used by the room responses.
 */
class GetAppCommunityResponse : BaseResponse() {

    @SerializedName("data")
    var data: GetAppCommunityData? = null
    class GetAppCommunityData() {
        @SerializedName("community_tree")
        var communityTree: List<CommunityMember>? = null
        @SerializedName("recent_user")
        var recentUser: List<CommunityMember>? = null

    }

    class CommunityMember() {
        /**
         * The user id arrives as a String.
         */
        @SerializedName("user_id")
        var user_id: String? = null
        @SerializedName("username")
        var username: String? = null
        @SerializedName("mobileno")
        var mobileno: String? = null

    }

}
