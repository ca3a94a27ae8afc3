/*
 * Holds a paged list of notifications that Gson decodes from the JSON keys named in each
 * @SerializedName. Each Notification carries one NotificationDetail under the "object" key.
 * NotificationDetail is a flat set of optional fields in which every string starts empty and every
 * nested object starts null. It points to NotificationDate, WrongScoreTeam and Product for its
 * structured parts.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson maps this body. The nested types other than Notification and NotificationDate are inner
 * classes, so each of their instances holds a reference to an enclosing NotificationListResponse.
 */
class NotificationListResponse : BaseResponse() {

    /**
     * Stays null, not an empty list, when the key is missing, so callers must check for null
     * before iterating.
     */
    @SerializedName("data")
    var data: List<Notification>? = null


    /**
     * Stays 0 when the response omits the key, because Gson only overwrites fields that appear in
     * the JSON.
     */
    @SerializedName("limit")
    var limit: Int = 0


    class Notification {
        @SerializedName("id")
        var id: Int = 0

        /**
         * Null when the key is absent; every detail value of the notification is reached through
         * this field.
         */
        @SerializedName("object")
        var notificationObject: NotificationDetail? = null

        @SerializedName("user_id")
        var userId: Int = 0

        @SerializedName("notification_type")
        var notificationType = ""

        /**
         * Defaults to 1 rather than 0, so a notification whose JSON has no "status" key reads as
         * status 1.
         */
        @SerializedName("status")
        var status: Int = 1

        @SerializedName("created")
        var created = ""

        @SerializedName("updated")
        var updated = ""
    }

    inner class NotificationDetail {
        @SerializedName("date")
        var date: NotificationDate? = null

        /**
         * The three team fields share the WrongScoreTeam shape of a name and an image URL.
         */
        @SerializedName("league_team")
        var leagueTeam: WrongScoreTeam? = null

        @SerializedName("local_team")
        var localTeam: WrongScoreTeam? = null

        @SerializedName("product")
        var product: Product? = null

        /**
         * Score entries arrive as strings, not numbers; the list is null if the key is absent.
         */
        @SerializedName("score")
        var score: List<String>? = null

        @SerializedName("visitor_team")
        var visitorTeam: WrongScoreTeam? = null

        @SerializedName("category")
        var category = ""

        @SerializedName("title")
        var title = ""

        @SerializedName("content")
        var content = ""

        @SerializedName("amount")
        var amount = ""

        @SerializedName("currency_display")
        var currencyDisplay = ""

        @SerializedName("bonus_type")
        var bonusType = ""

        @SerializedName("product_name")
        var productName = ""

        @SerializedName("category_date")
        var categoryDate = ""

        @SerializedName("type")
        var type = ""

        @SerializedName("trading_pair")
        var tradingPair = ""

        @SerializedName("action")
        var action = ""

        @SerializedName("admin_name")
        var adminName = ""

        @SerializedName("remarks")
        var remarks = ""

        @SerializedName("created_at")
        var createdAt = ""

        @SerializedName("bank_name")
        var bankName = ""

        @SerializedName("bank_account_name")
        var bankAccountName = ""

        @SerializedName("bank_account_number")
        var bankAccountNumber = ""

        @SerializedName("fee")
        var fee = ""

        @SerializedName("to_user")
        var toUser = ""

        @SerializedName("from_user")
        var fromUser = ""

        @SerializedName("rescheduled_at")
        var rescheduledAt = ""

        @SerializedName("provider_name")
        var providerName = ""
    }

    /**
     * Start and end are kept as raw strings; no date parsing happens here.
     */
    class NotificationDate {
        @SerializedName("start")
        var start: String = ""

        @SerializedName("end")
        var end: String = ""
    }

    inner class WrongScoreTeam {
        @SerializedName("name")
        var name: String = ""

        @SerializedName("image_url")
        var imageUrl: String = ""
    }

    inner class Product {
        @SerializedName("category")
        var category: String = ""

        @SerializedName("name")
        var name: String = ""
    }

}
