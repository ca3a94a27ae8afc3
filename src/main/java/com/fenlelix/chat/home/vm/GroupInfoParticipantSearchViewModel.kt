/*
 * Looks up one chat room by localRoomId in the default Realm and keeps mChatRoom in step with it
 * through a change listener, which init moves to the new room and onCleared detaches before
 * closing the Realm.
 */
package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.home.model.ChatRoom
import io.realm.Realm
import io.realm.RealmChangeListener

/**
 * The group whose participants are searched: its room, posted at once and again on each change.
 */
class GroupInfoParticipantSearchViewModel(application: Application) : AndroidViewModel(application) {

    var mLocalRoomId: Long = 0
    var mChatRoom: MutableLiveData<ChatRoom> = MutableLiveData()

    val realm: Realm by lazy { Realm.getDefaultInstance() }

    private var room: ChatRoom? = null
    private val roomListener = RealmChangeListener<ChatRoom> { changed ->
        if (changed.isValid) {
            mChatRoom.value = changed
        }
    }

    fun init(roomId: Long) {
        mLocalRoomId = roomId
        // Detaching first means a repeated init leaves the listener only on the current room.
        room?.removeChangeListener(roomListener)
        room = realm.where(ChatRoom::class.java).equalTo("localRoomId", roomId).findFirst()
        room?.addChangeListener(roomListener)
        // Null when no room has that id.
        mChatRoom.value = room
    }

    override fun onCleared() {
        room?.removeChangeListener(roomListener)
        realm.close()
        super.onCleared()
    }
}
