/*
 * Holds one member record as Gson maps it from JSON, each property bound to the key named in its
 * annotation, with the nested ProductPackage describing a single product package entry. Keys
 * missing from the JSON leave the initial values in place, so -1, 0, null or the given text mark a
 * value that was not received.
 */
package com.fenlelix.chat.home.model

import com.google.gson.annotations.SerializedName

class Member {

    @SerializedName("id")
    var id:Int = -1

    @SerializedName("btd_user_id")
    var btdUserId: Long? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("level")
    var level: Int = -1

    /**
     * Keeps "Bronze" only when the key is absent; an explicit JSON null replaces it with null.
     */
    @SerializedName("ranking")
    var ranking: String? = "Bronze"

    @SerializedName("NewPeriod")
    var newPeriod: Int = -1

    @SerializedName("NewUserPeriod")
    var newUserPeriod: Long? = null

    @SerializedName("lastSeen")
    var lastSeen: Long? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("btd_username")
    var btdUsername: String? = null

    @SerializedName("join_date")
    var joinDate: String? = null

    @SerializedName("protected_status")
    var protectedStatus: Int = 0

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("nickname")
    var nickName: String? = null

    @SerializedName("abr")
    var abr: String? = null

    @SerializedName("package")
    var currentPackage: String? = ""

    /**
     * Typed as Any, so Gson fills it with its generic maps or lists, not ProductPackage objects.
     */
    @SerializedName("package_list")
    var productPackage: Any? = null

    class ProductPackage {

        @SerializedName("product_name")
        var productName: String? = null

        @SerializedName("product_id")
        var productId: Long = 0

        @SerializedName("package_name")
        var packageName: String? = null

        @SerializedName("package_id")
        var packageId: Long = 0

        /**
         * Read from "protect_status", a different key from the outer "protected_status".
         */
        @SerializedName("protect_status")
        var protectStatus: Int = 0

        @SerializedName("policy_no")
        var policyNo: String? = null

        @SerializedName("join_date")
        var joinDate: String? = null

    }
}
