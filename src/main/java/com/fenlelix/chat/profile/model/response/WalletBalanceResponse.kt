/*
 * Wraps a list of wallet balances under the data key, one WalletBalanceData per wallet; the list
 * stays null when the key is absent.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class WalletBalanceResponse : BaseResponse() {

    @SerializedName("data")
    var data: List<WalletBalanceData>? = null

    /**
     * Every value here, including amounts and rates, is kept as a nullable String, so callers must
     * parse it before doing any arithmetic.
     */
    class WalletBalanceData {
        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("convert_rate")
        var convertRate: String? = null

        @SerializedName("est_amount")
        var estAmount: String? = null

        @SerializedName("est_wallet_display")
        var estWalletDisplay: String? = null

        @SerializedName("rate")
        var rate: String? = null

        @SerializedName("wallet_display")
        var walletDisplay: String? = null

        @SerializedName("wallet_id")
        var walletId: String? = null
    }
}
