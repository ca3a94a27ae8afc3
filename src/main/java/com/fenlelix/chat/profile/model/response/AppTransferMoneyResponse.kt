/*
 * Gson reply to a money transfer. Its data gives the completion time and the new balance, raw and
 * for display, all as nullable strings.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class AppTransferMoneyResponse : BaseResponse() {
    @SerializedName("data")
    var data: AppTransferMoneyData? = null

    class AppTransferMoneyData {

        @SerializedName("successful_time")
        var successfulTime: String? = null

        @SerializedName("new_balance_display")
        var newBalanceDisplay: String? = null

        @SerializedName("new_balance")
        var newBalance: String? = null
    }
}
