/*
 * Holds one country record that Gson fills from JSON and Realm stores, keyed by id.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CountryModel : RealmObject() {

    /**
     * Realm keeps one row per primary-key value, so records that share an id cannot be stored as
     * separate rows.
     */
    @SerializedName("id")
    @PrimaryKey
    var id = -1

    @SerializedName("code")
    var code: String? = null

    @SerializedName("cn")
    var cn: String? = null

    @SerializedName("en")
    var en: String? = null

    @SerializedName("phonecode")
    var phonecode = -1

    @SerializedName("logoUrl")
    var logoUrl: String? = null
}
