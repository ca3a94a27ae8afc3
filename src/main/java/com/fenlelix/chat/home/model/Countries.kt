package com.fenlelix.chat.home.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Countries() : RealmObject() {
    /**
     * id is the primary key; countries that share a phone code (such as 1) are stored apart.
     */
    var phonecode: String = ""
    @PrimaryKey
    var id: String? = ""
    var iso: String? = ""
    var name: String? = ""
    var nicename: String? = ""
    var iso3: String? = ""
    var numcode: String? = ""
}
