/*
 * Holds one message's acknowledgement record. Gson maps each field by the JSON key in its
 * annotation, and every field except isNotify is a nullable string defaulting to null.
 */
package com.fenlelix.chat.home.model

import com.google.gson.annotations.SerializedName

class MessageAcknowledge {

    @SerializedName("chatId")
    var chatId: String? = null

    /**
     * Stays 0 when the JSON has no isNotify key.
     */
    @SerializedName("isNotify")
    var isNotify: Int = 0

    @SerializedName("roomId")
    var roomId: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("timeRead")
    var timeRead: String? = null

    @SerializedName("timeReadAck")
    var timeReadAck: String? = null

    @SerializedName("timeReceive")
    var timeReceive: String? = null

    @SerializedName("timeReceiveAck")
    var timeReceiveAck: String? = null
}
