package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName

/**
 * The STUN/TURN servers of a "signal_get_stun" reply, kept in SharedPrefs.stunDetails for the calls.
 */
class StunList {
    @SerializedName("items")
    var items: List<Item>? = null

    @SerializedName("credential")
    var credential: Credential? = null

    class Item {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("port")
        var port: String? = null
    }

    class Credential {
        @SerializedName("username")
        var username: String? = null

        @SerializedName("password")
        var password: String? = null
    }
}
