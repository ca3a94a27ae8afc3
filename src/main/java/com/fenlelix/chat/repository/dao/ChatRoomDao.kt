/*
 * Wraps a Realm instance to expose one chat room's messages as observable, asynchronously loaded
 * results.
 */
package com.fenlelix.chat.repository.dao

import androidx.lifecycle.LiveData
import com.fenlelix.chat.home.model.Message
import io.realm.Realm
import io.realm.RealmResults

class ChatRoomDao(val realm: Realm) {

    /**
     * Matches messages through the linked chatRoom's localRoomId; findAllAsync returns at once and
     * fills in later.
     */
    fun getMessage(localRoomId: Long?): LiveData<RealmResults<Message>> =
        realm.where(Message::class.java).equalTo("chatRoom.localRoomId" , localRoomId).findAllAsync().asLiveData()

}
