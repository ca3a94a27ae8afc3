/*
 * Gson model holding a base url string and a list of Member entries, which is empty when data is
 * absent.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.home.model.Member
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MemberListResponse {

    @SerializedName("url")
    var baseUrl: String? = null


    @SerializedName("data")
    var memberList: ArrayList<Member> = ArrayList()

}
