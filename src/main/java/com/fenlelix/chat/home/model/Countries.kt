package com.fenlelix.chat.home.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Countries() : RealmObject() {
    /**
     * phonecode is the primary key, so two stored rows cannot share a phone code.
     */
    @PrimaryKey
    var phonecode: String = ""
    var id: String? = ""
    var iso: String? = ""
    var name: String? = ""
    var nicename: String? = ""
    var iso3: String? = ""
    var numcode: String? = ""
}
