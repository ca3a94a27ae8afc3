/*
 * Decodes a data object that splits Member records into four lists read from the keys dataHost,
 * dataT2, dataT3 and dataMember. Each list starts empty, so an absent key gives an empty list
 * rather than null.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.fenlelix.chat.home.model.Member
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UserUpdatedLogResponse: BaseResponse() {

    @SerializedName("data")
    var data: UserUpdatedLogData? = null

    class UserUpdatedLogData {
        @SerializedName("dataHost")
        var host: ArrayList<Member> = ArrayList()

        @SerializedName("dataT2")
        var t2: ArrayList<Member> = ArrayList()

        @SerializedName("dataT3")
        var t3: ArrayList<Member> = ArrayList()

        @SerializedName("dataMember")
        var member: ArrayList<Member> = ArrayList()
    }

}
