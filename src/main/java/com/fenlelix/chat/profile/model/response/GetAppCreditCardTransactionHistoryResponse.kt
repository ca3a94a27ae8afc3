/*
 * Gson model for a paged list of credit card transactions, built on
 * com.fenlelix.chat.api.BaseResponse. The reply nests as data, then an item list, with a
 * Pagination block beside it. Every money field is kept as the raw string the server sent, except
 * fee, which is parsed as a Double. Every field has a default, so a key missing from the JSON
 * keeps that default and is not an error.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The data property stays null when the reply has no "data" object, so callers must null-check it
 * before reading items or pagination.
 */
class GetAppCreditCardTransactionHistoryResponse : BaseResponse() {

    @SerializedName("data")
    var data: GetAppCreditCardTransactionHistoryData? = null

    class GetAppCreditCardTransactionHistoryData {

        @SerializedName("item")
        var item: List<CreditCardTransactionHistory>? = null

        @SerializedName("pagination")
        var pagination: Pagination? = null
    }

    class CreditCardTransactionHistory {

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("credit_card_provider_id")
        var creditCardProviderId: String? = null

        @SerializedName("currency")
        var currency: String? = null

        @SerializedName("est_amount")
        var estAmount: String? = null

        @SerializedName("est_currency")
        var estCurrency: String? = null

        @SerializedName("est_fee")
        var estFee: String? = null

        /**
         * A missing key leaves 0.0 here, so a zero fee cannot be told apart from an absent one.
         */
        @SerializedName("fee")
        var fee: Double = 0.0

        @SerializedName("reference")
        var reference: String? = null

        @SerializedName("source")
        var source: String? = null

        @SerializedName("transaction_date")
        var transactionDate: String? = null

        @SerializedName("transaction_status")
        var transactionStatus: String? = null

        @SerializedName("transaction_type")
        var transactionType: String? = null
    }

    /**
     * This Pagination has the same keys as the one in GetAppTransactionHistoryResponse, but the
     * two are separate types and cannot be swapped.
     */
    class Pagination {

        /**
         * Every Int counter in this class falls back to 0 when its key is absent.
         */
        @SerializedName("current")
        var current: Int = 0

        @SerializedName("currentItemCount")
        var currentItemCount: Int = 0

        @SerializedName("first")
        var first: Int = 0

        @SerializedName("firstItemNumber")
        var firstItemNumber: Int = 0

        @SerializedName("firstPageInRange")
        var firstPageInRange: Int = 0

        @SerializedName("itemCountPerPage")
        var itemCountPerPage: Int = 0

        @SerializedName("last")
        var last: Int = 0

        @SerializedName("lastItemNumber")
        var lastItemNumber: Int = 0

        @SerializedName("lastPageInRange")
        var lastPageInRange: Int = 0

        @SerializedName("pageCount")
        var pageCount: Int = 0

        /**
         * The value is kept as a raw JsonObject, and callers read its keys themselves.
         */
        @SerializedName("pagesInRange")
        var pagesInRange: JsonObject? = null

        @SerializedName("totalItemCount")
        var totalItemCount: Int = 0
    }
}
