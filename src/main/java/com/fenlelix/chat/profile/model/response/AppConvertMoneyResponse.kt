/*
 * Gson model for the reply to a money conversion between two wallets. It extends the api package's
 * BaseResponse with a data object. The data gives each wallet's amount and new balance in raw and
 * display forms, plus two rate strings. All of these are nullable strings, so a missing key leaves
 * null.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class AppConvertMoneyResponse : BaseResponse() {
    @SerializedName("data")
    var data: AppTransferMoneyData? = null

    /**
     * Because this class is nested, it is a different type from
     * AppTransferMoneyResponse.AppTransferMoneyData, even though the simple names match.
     */
    class AppTransferMoneyData {

        @SerializedName("successful_time")
        var successfulTime: String? = null

        @SerializedName("from_wallet_display")
        var fromWalletDisplay: String? = null

        @SerializedName("from_amount")
        var fromAmount: String? = null

        @SerializedName("from_wallet_new_balance_display")
        var fromWalletNewBalanceDisplay: String? = null

        @SerializedName("from_wallet_new_balance")
        var fromWalletNewBalance: String? = null

        @SerializedName("to_wallet_display")
        var toWalletDisplay: String? = null

        @SerializedName("to_amount")
        var toAmount: String? = null

        @SerializedName("to_wallet_new_balance_display")
        var toWalletNewBalanceDisplay: String? = null

        @SerializedName("to_wallet_new_balance")
        var toWalletNewBalance: String? = null

        @SerializedName("currency_rate")
        var currencyRate: String? = null

        @SerializedName("convert_rate")
        var convertRate: String? = null
    }
}
