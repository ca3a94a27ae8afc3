/*
 * Maps a member-list reply whose data key is read as a String fileUrl, together with a refresh
 * flag and a last-update time.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetMemberListResponse : BaseResponse(), Serializable {

    @SerializedName("data") var fileUrl: String? = null
    @SerializedName("callback") var callback: CallBack? = null
    /**
     * Stays -1 when the key is absent.
     */
    @SerializedName("lastUpdate") var lastUpdated: Long = -1
    inner class CallBack : Serializable {
        @SerializedName("isRefreshing") var isRefreshing: Boolean = false
    }
}
