/*
 * Gson model for a paged account transaction history, built on com.fenlelix.chat.api.BaseResponse.
 * It nests data, then an item list of TransactionHistory rows, next to its own Pagination block.
 * Each transaction field is a nullable string copied as sent, including amounts, dates and ids, so
 * callers do any number or date parsing themselves. A key missing from the JSON leaves null, or 0
 * for the pagination counters.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class GetAppTransactionHistoryResponse : BaseResponse() {

    @SerializedName("data")
    var data: GetAppTransactionHistoryData? = null

    class GetAppTransactionHistoryData {

        @SerializedName("item")
        var item: List<TransactionHistory>? = null

        @SerializedName("pagination")
        var pagination: Pagination? = null
    }

    /**
     * Credit and debit are separate keys, each with its own estimated-amount key, so one row can
     * fill either side.
     */
    class TransactionHistory {

        @SerializedName("adjust_type")
        var adjustType: String? = null

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("credit")
        var credit: String? = null

        @SerializedName("currency_display")
        var currencyDisplay: String? = null

        @SerializedName("debit")
        var debit: String? = null

        /**
         * The est_amount_credit and est_amount_debit keys pair with credit and debit, and
         * est_currency_display gives the currency they are shown in.
         */
        @SerializedName("est_amount_credit")
        var estAmountCredit: String? = null

        @SerializedName("est_amount_debit")
        var estAmountDebit: String? = null

        @SerializedName("est_currency_display")
        var estCurrencyDisplay: String? = null

        @SerializedName("from_currency")
        var fromCurrency: String? = null

        @SerializedName("from_user")
        var fromUser: String? = null

        @SerializedName("remarks")
        var remarks: String? = null

        @SerializedName("to_user")
        var toUser: String? = null

        @SerializedName("trans_date")
        var transDate: String? = null

        @SerializedName("trans_id")
        var transId: String? = null

        @SerializedName("transaction_type")
        var transactionType: String? = null
    }

    /**
     * This Pagination repeats the keys of the credit card history's Pagination, but it is a
     * distinct nested type.
     */
    class Pagination {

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
         * The value stays a raw JsonObject that is not mapped into fields.
         */
        @SerializedName("pagesInRange")
        var pagesInRange: JsonObject? = null

        @SerializedName("totalItemCount")
        var totalItemCount: Int = 0
    }
}
