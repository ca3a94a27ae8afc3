/*
 * Persists, through Realm, an author's phone number and name with separate unread counts for
 * private, group and call items, each starting at 0.
 */
package com.fenlelix.chat.home.model

import io.realm.RealmObject

open class MyChat : RealmObject() {

    var authorPhoneNum: String? = ""

    var authourName: String? = ""

    var unreadedPrivateCount: Int = 0

    var unreadedGroupCount: Int = 0

    var unreadedCallCount: Int = 0
}
