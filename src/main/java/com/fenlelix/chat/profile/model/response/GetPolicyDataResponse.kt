/*
 * Gson model for a policy record whose issue and maturity dates, info and number are all kept as
 * unparsed strings.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class GetPolicyDataResponse : BaseResponse() {

    @SerializedName("data")
    var data: GetPolicyData? = null

    class GetPolicyData {

        /**
         * Dates stay as text, so any parsing or formatting happens in the caller.
         */
        @SerializedName("issued_date")
        var issuedDate: String? = null

        @SerializedName("maturity_date")
        var maturityDate: String? = null

        @SerializedName("policy_info")
        var policyInfo: String? = null

        @SerializedName("policy_no")
        var policyNo: String? = null
    }
}
