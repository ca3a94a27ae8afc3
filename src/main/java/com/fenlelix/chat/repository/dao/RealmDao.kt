/*
 * Extension helpers: one wraps any RealmResults in RealmLiveData, the other builds a ChatRoomDao
 * bound to this Realm.
 */
package com.fenlelix.chat.repository.dao

import com.fenlelix.chat.repository.RealmLiveData
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

fun <T : RealmModel> RealmResults<T>.asLiveData() =
    RealmLiveData(this)

fun Realm.chatRoomDao(): ChatRoomDao = ChatRoomDao(this)
