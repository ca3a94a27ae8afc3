/*
 * Maps a signal reply whose data holds a list of notification attributes, each with a type, an
 * action, a trading pair and a date range.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class GetProductSignalResponse : BaseResponse() {

    @SerializedName("data") var data: GetProductSignal? = null
    class GetProductSignal() {
        @SerializedName("attributes") var attributes: MutableList<NotificationAttribute> = mutableListOf()
    }

    class NotificationAttribute() {
        @SerializedName("type") var type: String = ""
        @SerializedName("date") var date: NotificationDate? = null
        @SerializedName("action") var action: String = ""
        @SerializedName("trading_pair") var tradingPair: String = ""
    }

    class NotificationDate {
        /**
         * start and end stay raw strings, since nothing here parses them, and both default to
         * empty.
         */
        @SerializedName("start") var start: String = ""
        @SerializedName("end") var end: String = ""
    }
}
