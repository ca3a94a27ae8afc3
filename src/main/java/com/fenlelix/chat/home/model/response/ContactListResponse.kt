package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.home.model.Member
import com.google.gson.annotations.SerializedName

/**
 * Does not extend BaseResponse. The four lists default to empty, so an absent key yields an empty
 * list, not null.
 */
class ContactListResponse {


    /**
    <p>
    <code>string</code> as url
    </p>
     */
    @SerializedName("url")
    var baseUri: String? = null

    /**
     * dataHost: Array<JSONObject>
    <p>
    <code>JSONObject</code> as dataHost
    </p>
     */
    @SerializedName("dataHost")
    var host: ArrayList<Member> = ArrayList()

    /**
     * dataT2: Array<JSONObject>
    <p>
    <code>JSONObject</code> as dataT2
    </p>
     */
    @SerializedName("dataT2")
    var t2: ArrayList<Member> = ArrayList()

    /**
     * dataT3: Array<JSONObject>
    <p>
    <code>JSONObject</code> as dataT3
    </p>
     */
    @SerializedName("dataT3")
    var t3: ArrayList<Member> = ArrayList()

    /**
     * dataMember: Array<JSONObject>
    <p>
    <code>JSONObject</code> as dataMember
    </p>
     */
    @SerializedName("dataMember")
    var member: ArrayList<Member> = ArrayList()

}
