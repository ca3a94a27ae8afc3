/*
 * Keeps, in Realm, the last typed text for each unique identity key.
 */
package com.fenlelix.chat.home.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TypedMessage : RealmObject() {

    @PrimaryKey
    var identity: String? = null

    var lastTyped: String? = null
}
